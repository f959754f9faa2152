/*
 * Shows a warning banner: a clipped, red-tinted box with a red border, holding an attention icon
 * and a text line. Part of the text is coloured violet, and tapping the text opens a URL taken
 * from string resources through ChromeTabsUtils. The preview wraps the banner in PromTheme so that
 * its shapes, colours and spaces resolve.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable

@Composable
internal fun WarningBanner(modifier: Modifier = Modifier) {
    // The context is read here during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The Row pads only its sides and bottom, so the gap at the top comes from each child's own
    // top padding.
    Row(
        modifier = modifier
            .clip(PromTheme.shapes.m)
            .background(PromTheme.colors.red.shade50, PromTheme.shapes.m)
            .border(1.dp, PromTheme.colors.red.primary, PromTheme.shapes.m)
            .padding(horizontal = PromTheme.spaces.medium)
            .padding(bottom = PromTheme.spaces.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This 13.dp top padding lines the icon up against the text, which starts lower at
        // spaces.medium.
        Image(
            modifier = Modifier
                .padding(top = 13.dp)
                .testTag("WarningBanner/Image"),
            painter = painterResource(R.drawable.ic_attention),
            contentDescription = null
        )
        Spacer(Modifier
            .width(PromTheme.spaces.medium)
            .testTag("WarningBanner/Spacer"))
        val text = stringResource(R.string.tariffs_banner)
        val attributeString = stringResource(R.string.tariffs_banner_attribute)
        val url = stringResource(R.string.tariffs_url_warning_banner)
        val textColor = PromTheme.colors.violet.primary

        Text(
            modifier = Modifier
                .padding(top = PromTheme.spaces.medium)
                .noRippleClickable {
                    // The empty onError handler means a URL that fails to open leaves the banner
                    // as it is, with no feedback.
                    ChromeTabsUtils.openUrl(
                        context,
                        url,
                        -1,
                        onError = {

                        }
                    )
                }
                .testTag("WarningBanner/Text"),
            text = buildAnnotatedString {
                // Only the first match of attributeString is styled; for example, with text "Read
                // the terms here" and attribute "terms", the violet span covers indices 9 to 14.
                append(text)

                // Highlight the attribute part inside the banner text
                addStyle(
                    SpanStyle(color = textColor),
                    text.indexOf(attributeString),
                    text.indexOf(attributeString) + attributeString.length
                )
            },
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.primary
        )
    }
}

@ColorPreviews
@TestTagPreviews
@Composable
fun Preview_WarningBanner() {
    // PromTheme is needed here because WarningBanner reads all of its styling from PromTheme.
    PromTheme { WarningBanner() }
}
