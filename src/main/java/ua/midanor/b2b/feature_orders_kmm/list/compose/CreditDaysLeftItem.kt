/*
 * Renders a credit banner as a yellow bordered card with a warning icon and a caption in which one
 * phrase is underlined and tappable. CreditDaysLeftItem lays out the card and row, then hands the
 * item and callback to CreateInfoString. That function marks item.attributedText inside item.text
 * with a string annotation and a violet underline. It calls onItemClicked only for taps that land
 * inside the marked phrase.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerItem
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun CreditDaysLeftItem(
    modifier: Modifier = Modifier,
    item: BannerItem.CreditItem,
    onItemClicked: () -> Unit
) {
    Card(
        modifier = modifier.testTag("CreditDaysLeftItem/Card"),
        shape = PromTheme.shapes.m,
        backgroundColor = PromTheme.colors.yellow.shade50,
        border = BorderStroke(1.dp, PromTheme.colors.yellow.primary),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(PromTheme.spaces.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // so the caption carries the meaning.
            Image(
                painter = painterResource(R.drawable.ill_warning),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("CreditDaysLeftItem/Image")
            )
            Spacer(
                Modifier
                    .width(PromTheme.spaces.small)
                    .testTag("CreditDaysLeftItem/Spacer")
            )
            CreateInfoString(item, onItemClicked)
        }
    }
}

@Composable
private fun CreateInfoString(item: BannerItem.CreditItem, onItemClicked: () -> Unit) {
    val builder = buildAnnotatedString {
        append(item.text)
        // The range covers only the first occurrence of attributedText. For example, with text
        // "Credit ends in 3 days. Pay now" and attributedText "Pay now", the start is 23 and the
        // end is 23 + 7 = 30. The annotation and the style below use the same range.
        addStringAnnotation(item.attributedText, item.attributedText, item.text.indexOf(item.attributedText), item.text.indexOf(item.attributedText) + item.attributedText.length)
        addStyle(style = SpanStyle(color = PromTheme.colors.violet.shade500, textDecoration = TextDecoration.Underline), item.text.indexOf(item.attributedText), item.text.indexOf(item.attributedText) + item.attributedText.length)
    }
    ClickableText(
        modifier = Modifier.testTag("CreateInfoString/ClickableText"),
        text = builder,
        style = PromTheme.typography.captionSmall,
        onClick = { offset ->
            builder.getStringAnnotations(offset, offset)
                .firstOrNull()?.let {
                    // The annotation query uses a zero-width range at the tapped offset. It finds
                    // only the single annotation added above, so any hit means the tap fell within
                    // the phrase. Taps elsewhere in the caption do nothing.
                    onItemClicked()
                }
        }

    )
}
