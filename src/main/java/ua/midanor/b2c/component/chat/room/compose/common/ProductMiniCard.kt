/*
 * Renders a compact product row 36dp high: a thin violet accent bar, a product image loaded
 * asynchronously, and a column holding the title and the price. The caller supplies the outer
 * modifier and a prefix for test tags. The prefix is joined to fixed suffixes, so each card on a
 * screen can get its own tag set for UI tests. A private preview shows the card in a localized
 * container.
 */
package ua.midanor.b2c.component.chat.room.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun ProductMiniCard(
    modifier: Modifier,
    imageUrl: String,
    title: String,
    price: String,
    testTagPrefix: String,
) {
    // The card's own fixed height and white background are chained after the caller's modifier
    // rather than replacing it.
    Row(
        modifier = modifier
            .height(36.dp)
            .background(PromTheme.colors.white),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Thin accent bar along the left edge
        Box(
            Modifier
                .fillMaxHeight()
                .width(2.dp)
                .background(
                    color = PromTheme.colors.violet.primary,
                    shape = RoundedCornerShape(1.dp),
                ),
        )
        // Padding comes before size, so the 36dp image sits 4dp right of the accent bar. The same
        // placeholder painter is used while loading and on error, so a failed load looks like a
        // pending one.
        AsyncImage(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(36.dp)
                .testTag(testTagPrefix + "productImage"),
            model = imageUrl,
            placeholder = painterResource(R.drawable.ill_default_placeholder_white),
            error = painterResource(R.drawable.ill_default_placeholder_white),
            contentDescription = "productCardStickyImage",
        )
        // The column height matches the row height. SpaceBetween pins the title to the top edge
        // and the price to the bottom edge.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .height(36.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // Both text lines are limited to one line with an ellipsis, so long titles or prices
            // cannot grow past the fixed 36dp height.
            Text(
                modifier = Modifier.testTag(testTagPrefix + "productTitle"),
                text = title,
                maxLines = 1,
                style = PromTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                modifier = Modifier.testTag(testTagPrefix + "productPrice"),
                text = price,
                maxLines = 1,
                style = PromTheme.typography.labelMedium,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
@ThemedPreviews
private fun PinnedContextPreview() {
    LocalizedPreviewContainer {
        // The image URL and test tag prefix are passed as empty strings, so the tags are just the
        // bare suffixes.
        ProductMiniCard(Modifier, "", "2 Product", "400 UAH", "")
    }
}
