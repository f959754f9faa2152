/*
 * Shows product summaries as a horizontally scrolling row of MiniProductCard items spaced 8 dp
 * apart, keyed by each model's lazyListKey. A tap on a card passes that card's productId to
 * onProductClick, and a null callback leaves every card unclickable. When there is exactly one
 * card it takes the row's full width; otherwise each card takes 90 percent of it. A composable
 * mock builder and a themed preview supply three sample models with ids 0 to 2.
 */
package ua.midanor.b2c.ui.compose.widget.miniProductCard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.ui.compose.LocalizedPreviewContainer

@Composable
fun MiniProductCardLazyRow(
    uiModels: List<MiniProductCardUiModel>,
    contentPadding: PaddingValues,
    onProductClick: ((productId: Long) -> Unit)?
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each item is keyed by lazyListKey, so each model must have a distinct key; Compose
        // rejects duplicate keys in one lazy list. Stable keys also let item state follow its
        // model when the list changes.
        items(
            count = uiModels.size,
            key = { uiModels[it].lazyListKey },
        ) { index ->
            val product = uiModels[index]
            // With a null callback no clickable modifier is added, so the card gets no click
            // handling or ripple, rather than an empty handler.
            val clickModifier = if (onProductClick != null) {
                Modifier.clickable {
                    // The product is read once per index above, so the click reports the id of the
                    // card the user actually tapped.
                    onProductClick(product.productId)
                }
            } else {
                Modifier
            }
            MiniProductCard(
                uiModel = product,
                modifier = Modifier
                    .then(clickModifier)
                    .fillParentMaxWidth(
                        if (uiModels.size == 1) {
                            // A lone card spans the whole parent width, so there is no gap left at
                            // its edge.
                            1F
                        } else {
                            // For two or more cards each is 90 percent of the parent width, e.g.
                            // 360 dp in a 400 dp row, which leaves part of the next card visible
                            // as a scroll hint.
                            0.9F
                        }
                    ),
            )
        }
    }
}

/**
 * Marked composable because the first model's label colours come from PromTheme.colors, which can
 * only be read during composition. Only product 0 carries a label and a status, so both layouts
 * are covered.
 */
@Composable
fun createMiniProductCardsMock() = listOf(
    MiniProductCardUiModel(
        productId = 0,
        imageUrl = null,
        name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом",
        customLabel = MiniProductCardUiModel.LabelUiModel(
            text = "Toп",
            textColor = PromTheme.colors.violet.primary,
            backgroundColor = PromTheme.colors.violet.shade50,
        ),
        status = "Під замовлення, 14 днів",
        price = "100.50 ₴",
        oldPrice = "150 ₴",
        measureUnit = "шт.",
        isBorderVisible = true,
    ), MiniProductCardUiModel(
        productId = 1,
        imageUrl = null,
        name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом",
        customLabel = null,
        status = null,
        price = "100.50 ₴",
        oldPrice = "150 ₴",
        measureUnit = "шт.",
        isBorderVisible = true,
    ), MiniProductCardUiModel(
        productId = 2,
        imageUrl = null,
        name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом",
        customLabel = null,
        status = null,
        price = "100.50 ₴",
        oldPrice = "150 ₴",
        measureUnit = "шт.",
        isBorderVisible = true,
    )
)

/**
 * Builds the same three models inline rather than calling the mock builder, with 16 dp horizontal
 * padding and a null click callback, so the previewed cards are not clickable.
 */
@ThemedPreviews
@Composable
private fun MiniProductCardLazyRowPreview() {
    LocalizedPreviewContainer {
        MiniProductCardLazyRow(
            uiModels = listOf(
                MiniProductCardUiModel(
                    productId = 0,
                    imageUrl = null,
                    name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом",
                    customLabel = MiniProductCardUiModel.LabelUiModel(
                        text = "Toп",
                        textColor = PromTheme.colors.violet.primary,
                        backgroundColor = PromTheme.colors.violet.shade50,
                    ),
                    status = "Під замовлення, 14 днів",
                    price = "100.50 ₴",
                    oldPrice = "150 ₴",
                    measureUnit = "шт.",
                    isBorderVisible = true,
                ), MiniProductCardUiModel(
                    productId = 1,
                    imageUrl = null,
                    name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом",
                    customLabel = null,
                    status = null,
                    price = "100.50 ₴",
                    oldPrice = "150 ₴",
                    measureUnit = "шт.",
                    isBorderVisible = true,
                ), MiniProductCardUiModel(
                    productId = 2,
                    imageUrl = null,
                    name = "Мобільний телефон з сенсорним екраном і чохлом, а ще камерою та склом",
                    customLabel = null,
                    status = null,
                    price = "100.50 ₴",
                    oldPrice = "150 ₴",
                    measureUnit = "шт.",
                    isBorderVisible = true,
                )
            ),
            contentPadding = PaddingValues(horizontal = 16.dp),
            onProductClick = null,
        )
    }
}
