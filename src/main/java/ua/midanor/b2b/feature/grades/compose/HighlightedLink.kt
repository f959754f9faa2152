/*
 * Shows a text label followed by a right-arrow icon, both tinted with the theme's violet primary
 * color, in one row that opens the given URL through ChromeTabsUtils when tapped, with no ripple
 * effect.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Right
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.extensions.noRippleClickable

@Composable
fun HighlightedLink(modifier: Modifier = Modifier, text: String, url: String) {
    // The context is read during composition and captured by the click lambda, which runs later
    // outside composition.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .noRippleClickable {
                // Errors while opening the link are ignored
                ChromeTabsUtils.openUrl(context, url, -1) { }
            }
            .testTag("HighlightedLink/Row"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag("HighlightedLink/Text"),
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.violet.primary,
        )
        // The icon has no content description, so screen readers announce only the text.
        Icon(
            imageVector = PromIcons.Default.Right,
            contentDescription = null,
            modifier = Modifier.testTag("HighlightedLink/Icon"),
            tint = PromTheme.colors.violet.primary,
        )
    }
}
