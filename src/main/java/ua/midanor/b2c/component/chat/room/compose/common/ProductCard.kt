/*
 * Renders a product row for the chat room: an 88 dp square image on the left, a 16 dp gap, then a
 * text column that takes the remaining width. The isGift flag drives every difference between the
 * two variants. A gift gets a dashed outline around the whole row and an image clipped only on its
 * left corners, with a green label at the bottom of the image. Its column shows a "free" string
 * from resources instead of the price and keeps the title to one line. ProductCard picks which
 * column to compose, and both column composables are RowScope extensions so they can use
 * weight(1f).
 */
package ua.midanor.b2c.component.chat.room.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ua.midanor.b2c.component.chat.R
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.util.dashedBorder

/**
 * count is optional and turned into an empty string before it reaches either column, so null and
 * blank both hide the quantity line; price is required even for gifts, where it is never shown.
 */
@Composable
fun ProductCard(modifier: Modifier = Modifier, image: String, title: String, count: String? = null, price: String, isGift: Boolean) {
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 88.dp)
            .wrapContentHeight()
            .then(
                when {
                    isGift -> Modifier
                        .dashedBorder(
                            strokeWidth = 1.dp,
                            color = PromTheme.colors.black.shade400,
                            cornerRadiusDp = 8.dp,
                        )
                    else -> Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 88 dp box matches the row's minimum height, so the image sets the row height
        // unless the text column grows taller.
        Box(Modifier.size(88.dp)) {
            // A gift card keeps only the left corners rounded; the dashed border covers the rest
            val shapeSet = remember(isGift) {
                // Keying remember on isGift rebuilds the shape only when the flag changes, not on
                // every recomposition.
                when (isGift) {
                    true -> RoundedCornerShape(
                        topStart = 8.dp,
                        bottomStart = 8.dp,
                    )
                    else -> RoundedCornerShape(8.dp)
                }
            }
            AsyncImage(
                model = image, contentDescription = null, modifier = Modifier
                    .fillMaxSize()
                    .clip(shapeSet)
                    .then(
                        when {
                            // The solid border is added after clip in the chain, so it is drawn
                            // inside the clipped area; gift images get no border of their own and
                            // rely on the row's dashed outline.
                            !isGift -> Modifier
                                .border(
                                    width = 1.dp,
                                    color = PromTheme.colors.black.shade400,
                                    shape = PromTheme.shapes.m
                                )
                            else -> Modifier
                        }
                    )
                    .testTag("productContextImage"),
                placeholder = painterResource(R.drawable.ill_default_placeholder_white),
                error = painterResource(R.drawable.ill_default_placeholder_white),
            )
            // The label sits over the bottom of the image across the full box width, and its
            // background rounds only the bottom-left corner to match the gift clip.
            if (isGift) {
                Text(
                    text = stringResource(R.string.gift),
                    color = PromTheme.colors.green.shade700,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PromTheme.typography.captionSmall,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .background(
                            PromTheme.colors.green.shade50,
                            shape = RoundedCornerShape(bottomStart = 8.dp),
                        )
                        .padding(4.dp)
                        .testTag("productContextIsGift"),
                )
            }
        }
        Spacer(Modifier.size(16.dp))
        // The column composables take a non-null count, so orEmpty maps a missing count to "" and
        // the blank check inside each column hides it.
        when (isGift) {
            true -> GiftCardProduct(
                title = title, count = count.orEmpty(),
            )
            else -> ProductCardContent(
                title = title, count = count.orEmpty(), price = price,
            )
        }
    }
}

/**
 * Stacks a title of up to two lines, an optional quantity and a bold price, each later item padded
 * 8 dp from the one above.
 */
@Composable
private fun RowScope.ProductCardContent(title: String, count: String, price: String) {
    Column(
        modifier = Modifier
            .weight(1f)
            .defaultMinSize(minHeight = 88.dp)
    ) {
        Text(
            text = title,
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.testTag("productContextTitle"),
        )
        // isNotBlank also hides counts that contain only whitespace, not just empty ones.
        if (count.isNotBlank()) {
            Text(
                text = count,
                color = PromTheme.colors.black.shade700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PromTheme.typography.captionSmall,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .testTag("productContextQuantity"),
            )
        }
        Text(
            text = price,
            color = PromTheme.colors.black.shade900,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PromTheme.typography.labelLarge.bold,
            modifier = Modifier
                .padding(top = 8.dp)
                .testTag("productContextPrice"),
        )
    }
}

/**
 * Uses Spacers instead of padding, starts with an 8 dp top gap and ignores price, putting the
 * "free" text under the same productContextPrice test tag so tests find the price slot in both
 * variants.
 */
@Composable
private fun RowScope.GiftCardProduct(title: String, count: String) {
    Column(
        modifier = Modifier
            .weight(1f)
            .defaultMinSize(minHeight = 88.dp)
    ) {
        Spacer(Modifier.size(8.dp))
        Text(
            text = title,
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.testTag("productContextTitle"),
        )
        if (count.isNotBlank()) {
            Spacer(Modifier.size(4.dp))
            Text(
                text = count,
                color = PromTheme.colors.black.shade700,
                style = PromTheme.typography.captionSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.testTag("productContextQuantity"),
            )
        }
        // This spacer is always present, so without a count the "free" text sits 4 dp below the
        // title.
        Spacer(Modifier.size(4.dp))
        Text(
            text = stringResource(R.string.free),
            color = PromTheme.colors.black.shade900,
            style = PromTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.testTag("productContextPrice"),
        )
    }
}

/**
 * Both cards pass an empty image so the placeholder shows; the gift card omits count to exercise
 * the null path.
 */
@Suppress("UnusedPrivateMember")
@Composable
@ThemedPreviews
private fun ProductCardPreview() {
    LocalizedPreviewContainer {
        Column {
            ProductCard(
                image = "",
                title = "Product title",
                price = "15 300 грн",
                count = "2шт",
                isGift = false,
            )
            ProductCard(
                image = "",
                title = "Product title",
                price = "15 300 грн",
                isGift = true,
            )
        }
    }
}
