/*
 * Renders a compact product card from a MiniProductCardUiModel, with a square image and an
 * overlaid label on the left and a column of name, status or quantity, and price on the right.
 * MiniProductCard picks the outer border and lays out the row. It hands the overlay label to
 * MiniProductCardLabel, which chooses a gift, unavailable or custom label in that priority.
 * Colours and type come from PromTheme, and each text carries a test tag for UI tests. The four
 * previews render plain, discounted, gift and unavailable sample models.
 */
package ua.midanor.b2c.ui.compose.widget.miniProductCard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ua.midanor.b2c.core.compose.localisation.CoreComposeStringResource
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.utils.common.ext.formatFractionalPart
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer
import ua.midanor.b2c.ui.compose.R
import ua.midanor.b2c.ui.compose.stringResource
import ua.midanor.b2c.ui.compose.util.dashedBorder

@Composable
fun MiniProductCard(
    uiModel: MiniProductCardUiModel,
    modifier: Modifier = Modifier
) {
    // Order matters: a hidden border wins even for gifts. Otherwise gifts get a dashed border and
    // everything else a solid one, both 1dp with the same 8dp corner radius used by the clip
    // below.
    val outerBorderModifier = when {
        !uiModel.isBorderVisible -> Modifier
        uiModel.isGift -> Modifier.dashedBorder(
            strokeWidth = 1.dp, color = PromTheme.colors.black.shade400, cornerRadiusDp = 8.dp
        )

        else -> Modifier.border(
            width = 1.dp,
            color = PromTheme.colors.black.shade400,
            shape = RoundedCornerShape(8.dp)
        )
    }

    // The border is applied before the clip and background in the chain. IntrinsicSize.Min bounds
    // the row to its children's minimum intrinsic height, so the image box and the text column
    // measure against one shared height.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .then(outerBorderModifier) // solid border, or dashed one for gifts
            .clip(RoundedCornerShape(8.dp))
            .height(IntrinsicSize.Min)
            .background(PromTheme.colors.white)
    ) {
        // The image area is at least 88dp on each side, and aspectRatio(1.0f) keeps its width
        // equal to its height.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .defaultMinSize(minWidth = 88.dp, minHeight = 88.dp)
                .aspectRatio(1.0f)
        ) {
            // The same placeholder drawable covers both loading and failure. A null
            // contentDescription leaves the image out of accessibility output.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = uiModel.imageUrl,
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.ill_default_placeholder_white),
                error = painterResource(id = R.drawable.ill_default_placeholder_white),
            )
            // matchParentSize gives the overlay the image box's size without affecting how that
            // box is measured. Because it is declared after the image, the label draws on top at
            // the bottom-start corner.
            Box(
                Modifier.matchParentSize(),
                contentAlignment = Alignment.BottomStart
            ) {
                // The whole model is passed so the label can decide which variant to show.
                MiniProductCardLabel(model = uiModel)
            }
        }

        // Texts column
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name is dimmed to shade700 for unavailable products and is cut with an ellipsis
            // after the model's nameMaxLines.
            Text(
                text = uiModel.name,
                color = if (uiModel.isAvailable) {
                    PromTheme.colors.black.shade900
                } else {
                    PromTheme.colors.black.shade700
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = uiModel.nameMaxLines,
                style = PromTheme.typography.bodyMedium,
                modifier = Modifier.testTag("productNameText")
            )

            // For an unavailable product only the name is shown here. Status, quantity and price
            // are all skipped, and the overlay label marks the state instead.
            if (uiModel.isAvailable) {
                // Status takes precedence over quantity, so at most one of them appears, each with
                // its own 4dp gap above.
                if (uiModel.status != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = uiModel.status,
                        color = PromTheme.colors.orange.shade900,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PromTheme.typography.captionSmall,
                        modifier = Modifier.testTag("productStatusText")
                    )
                } else if (uiModel.quantity != null) {
                    // Shows the quantity passed through formatFractionalPart, then a space and the
                    // measure unit. With no maxLines, this text can wrap.
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "${uiModel.quantity.formatFractionalPart()} ${uiModel.measureUnit}",
                        color = PromTheme.colors.black.shade700,
                        style = PromTheme.typography.captionSmall,
                        modifier = Modifier.testTag("productQuantityText")
                    )
                }
                // This gap is always added before the price line, even when neither status nor
                // quantity was shown.
                Spacer(modifier = Modifier.height(4.dp))
                // Gifts show the localized FREE text and ignore price and oldPrice. The text
                // reuses the productPriceText tag, so tests find either form under one tag.
                if (uiModel.isGift) {
                    Text(
                        text = stringResource(CoreComposeStringResource.FREE),
                        color = PromTheme.colors.black.shade900,
                        style = PromTheme.typography.labelMedium,
                        modifier = Modifier.testTag("productPriceText")
                    )
                } else {
                    // Joins price and unit with a slash, so price "152 грн" with unit "шт." reads
                    // "152 грн/шт.". The price turns red whenever an old price exists.
                    Text(
                        text = "${uiModel.price}/${uiModel.measureUnit}",
                        color = if (uiModel.oldPrice != null) {
                            PromTheme.colors.red.shade900
                        } else {
                            PromTheme.colors.black.shade900
                        },
                        style = PromTheme.typography.labelMedium,
                        modifier = Modifier.testTag("productPriceText")
                    )

                    // The struck-through old price appears under the current one only for non-gift
                    // products that have an oldPrice.
                    if (uiModel.oldPrice != null) {
                        Text(
                            text = "${uiModel.oldPrice}/${uiModel.measureUnit}",
                            color = PromTheme.colors.black.shade700,
                            textDecoration = TextDecoration.LineThrough,
                            style = PromTheme.typography.captionSmall,
                            modifier = Modifier.testTag("productOldPriceText")
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds at most one overlay label from the model's flags and draws it as a single ellipsized
 * line.
 */
@Composable
private fun MiniProductCardLabel(model: MiniProductCardUiModel, modifier: Modifier = Modifier) {
    // Priority is gift, then unavailable, then customLabel. An unavailable gift still shows the
    // GIFT label, and a custom label shows only for an available non-gift product.
    val label = when {
        model.isGift -> MiniProductCardUiModel.LabelUiModel(
            text = stringResource(CoreComposeStringResource.GIFT),
            textColor = PromTheme.colors.green.shade700,
            backgroundColor = PromTheme.colors.green.shade50,
        )

        !model.isAvailable -> MiniProductCardUiModel.LabelUiModel(
            text = stringResource(CoreComposeStringResource.UNAVAILABLE),
            textColor = PromTheme.colors.black.shade700,
            backgroundColor = PromTheme.colors.black.shade100,
        )

        else -> model.customLabel
    }

    // When neither flag applies and customLabel is null, nothing is drawn over the image.
    if (label != null) {
        // Clipping before the background rounds only the top-end corner. Padding after the
        // background keeps the coloured area around the text.
        Text(
            text = label.text,
            color = label.textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PromTheme.typography.captionSmall,
            modifier = modifier
                .clip(RoundedCornerShape(topEnd = 16.dp))
                .background(label.backgroundColor)
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .testTag("productLabelText")
        )
    }
}

/**
 * Shows an available product with a quantity and no status, so the quantity line and the plain
 * price appear.
 */
@ThemedPreviews
@Composable
private fun MiniProductCardPreview() {
    LocalizedPreviewContainer {
        MiniProductCard(
            uiModel = MiniProductCardUiModel(
                imageUrl = "",
                name = "Парасолька наліп-ка автомобільна жовта Легко їхати",
                price = "152 грн",
                quantity = 5.0,
                measureUnit = "шт.",
            )
        )
    }
}

/**
 * Because status is set, the quantity line is skipped. The oldPrice makes the price red above a
 * struck-through old price, and the custom label sits over the image.
 */
@ThemedPreviews
@Composable
private fun MiniProductCard2Preview() {
    LocalizedPreviewContainer {
        MiniProductCard(
            uiModel = MiniProductCardUiModel(
                imageUrl = "",
                name = "Парасолька наліп-ка автомобільна жовта Легко їхати",
                status = "На замовлення",
                price = "52 грн.",
                measureUnit = "шт.",
                oldPrice = "52 грн.",
                customLabel = MiniProductCardUiModel.LabelUiModel(
                    text = "Знижка 99%",
                    textColor = PromTheme.colors.red.shade800,
                    backgroundColor = PromTheme.colors.red.shade50,
                ),
            )
        )
    }
}

/**
 * A bordered gift, which gets the dashed border, the GIFT label and the FREE text in place of the
 * price.
 */
@ThemedPreviews
@Composable
private fun GiftMiniProductCardPreview() {
    LocalizedPreviewContainer {
        MiniProductCard(
            uiModel = MiniProductCardUiModel(
                imageUrl = "",
                name = "Парасолька наліп-ка автомобільна жовта Легко їхати",
                price = "52 грн.",
                measureUnit = "шт.",
                isBorderVisible = true,
                isGift = true
            )
        )
    }
}

/**
 * A bordered unavailable product, which gets the solid border, the UNAVAILABLE label and only the
 * name in the text column.
 */
@ThemedPreviews
@Composable
private fun UnavailableMiniProductCardPreview() {
    LocalizedPreviewContainer {
        MiniProductCard(
            uiModel = MiniProductCardUiModel(
                imageUrl = "",
                name = "Парасолька наліп-ка автомобільна жовта Легко їхати",
                price = "52 грн.",
                measureUnit = "шт.",
                isBorderVisible = true,
                isAvailable = false
            )
        )
    }
}
