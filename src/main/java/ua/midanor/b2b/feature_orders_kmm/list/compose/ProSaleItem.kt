/*
 * Draws a flat, clickable banner card for a pro-sale item. A leading icon is chosen from the
 * item's kind. An optional caption sits above the main text, and a forward arrow closes the row.
 * Both icons share one violet tint. A click anywhere on the card calls onItemClicked, and a themed
 * preview stacks three sample cards, one for each kind.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_orders_kmm.list.domain.model.BannerItem
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.ArrowForward
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.CalendarPic
import ua.midanor.core.compose.icons.promb2bicons.ShopPic

/**
 * The caller's modifier is applied to the outer card only, so size or outer padding set there
 * wraps the whole banner.
 */
@Composable
fun ProSaleItem(
    modifier: Modifier = Modifier,
    item: BannerItem.ProSaleItem,
    onItemClicked: () -> Unit
) {
    // The card is clipped to the same shape it is drawn with, before clickable, so the click
    // ripple stays inside the rounded corners. Each testTag gives its node a fixed id that tests
    // can select by.
    Card(
        modifier = modifier
            .clip(PromTheme.shapes.m)
            .clickable(onClick = onItemClicked)
            .testTag("ProSaleItem/Card"),
        shape = PromTheme.shapes.m,
        backgroundColor = PromTheme.colors.white,
        elevation = 0.dp,
    ) {
        // One tint value is shared by the leading icon and the trailing arrow so they always
        // match.
        val tint = PromTheme.colors.violet.primary
        Row(
            modifier = Modifier.padding(PromTheme.spaces.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when is used as a value and has no else branch, so every Kind must be listed
            // here. Adding a new Kind constant stops compilation until it is given an icon.
            val icon = when (item.kind) {
                // Both the non-paid and the test-completion kinds show the shop picture. Only the
                // plain completion kind gets the calendar.
                BannerItem.ProSaleItem.Kind.PACKAGE_NON_PAID,
                BannerItem.ProSaleItem.Kind.PACKAGE_TEST_COMPLETION -> PromB2bIcons.Big.ShopPic
                BannerItem.ProSaleItem.Kind.PACKAGE_COMPLETION -> PromB2bIcons.Big.CalendarPic
            }

            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .testTag("ProSaleItem/Icon"),
                tint = tint
            )
            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("ProSaleItem/Spacer")
            )
            // Weight 1f gives the text column all width left after the icons and spacers. Long
            // text then wraps instead of pushing the arrow off the card.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // When captionText is null, both the caption and the small spacer below it are
                // skipped, so the main text sits alone without an extra top gap.
                item.captionText?.let {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("ProSaleItem/Text1"),
                        text = it,
                        style = PromTheme.typography.captionSmall,
                        color = PromTheme.colors.black.shade700,
                    )
                    Spacer(
                        modifier = Modifier
                            .height(PromTheme.spaces.xSmall)
                            .testTag("ProSaleItem/Spacer2")
                    )
                }
                // The main text is always shown, with or without a caption.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("ProSaleItem/Text"),
                    text = item.text,
                    style = PromTheme.typography.labelLarge,
                    color = PromTheme.colors.black.primary,
                )
            }
            Spacer(
                modifier = Modifier
                    .width(PromTheme.spaces.medium)
                    .testTag("ProSaleItem/Spacer1")
            )
            // The arrow has no explicit size, so it takes the default icon size rather than the
            // 56.dp of the leading icon.
            Icon(
                rememberVectorPainter(PromIcons.Default.ArrowForward),
                contentDescription = null,
                modifier = Modifier.testTag("ProSaleItem/Icon1"),
                tint = tint
            )
        }
    }
}

/**
 * Each preview card uses a different kind, so all three icon branches can be checked together in
 * light and dark themes.
 */
@ThemedPreviews
@Composable
private fun Preview_ItemProSalePackage() {
    PromTheme {
        Column {
            ProSaleItem(
                item = BannerItem.ProSaleItem(
                    captionText = "Зараз действует скидка",
                    text = "До 14.12.2022 23:59:59",
                    kind = BannerItem.ProSaleItem.Kind.PACKAGE_TEST_COMPLETION,
                ),
                onItemClicked = { },
            )
            Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
            ProSaleItem(
                item = BannerItem.ProSaleItem(
                    captionText = "Зараз действует скидка",
                    text = "До 14.12.2022 23:59:59",
                    kind = BannerItem.ProSaleItem.Kind.PACKAGE_COMPLETION,
                ),
                onItemClicked = { },
            )
            Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
            ProSaleItem(
                item = BannerItem.ProSaleItem(
                    captionText = "Стоимость пакета с 01.01.2023",
                    text = "Сэкономьте до 10% на тарифе. Подробнее",
                    kind = BannerItem.ProSaleItem.Kind.PACKAGE_NON_PAID,
                ),
                onItemClicked = { },
            )
        }
    }
}
