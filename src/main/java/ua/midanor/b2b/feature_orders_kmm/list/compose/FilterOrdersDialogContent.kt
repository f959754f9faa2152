/*
 * Draws the body of the order-status filter sheet as one lazy list: a sticky title, one row per
 * entry of config.filters, and a bottom spacer. Each row picks its icon and counter style from the
 * filter's type, is shown selected when it equals config.selectedFilter, and hands its own filter
 * to onFilterClicked when tapped. Nothing is kept between rows. The caller owns the selection and
 * must pass a new config for a change to show.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2b.feature_orders_kmm.list.bottomsheets.FilterOrdersBottomDialogFragment
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.ArrowDown
import ua.midanor.b2c.core.design.icon.default_.Check
import ua.midanor.b2c.core.design.icon.default_.Sale
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.selectable.CounterType
import ua.midanor.core.compose.composables.selectable.PromFilterWithBadge
import ua.midanor.core.compose.icons.PromB2bIcons
import ua.midanor.core.compose.icons.promb2bicons.Close
import ua.midanor.core.compose.icons.promb2bicons.File
import ua.midanor.core.compose.icons.promb2bicons.MoneyMonetki
import ua.midanor.core.compose.icons.promb2bicons.PointOutline

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun FilterOrdersDialogContent(
    modifier: Modifier = Modifier,
    config: FilterOrdersBottomDialogFragment.Config,
    onFilterClicked: (OrderStatusDomain) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The header has an opaque white background so rows scrolling under the pinned title stay
        // hidden behind it.
        stickyHeader {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = PromTheme.colors.white)
                    .padding(
                        start = PromTheme.spaces.medium,
                        top = PromTheme.spaces.medium,
                        end = PromTheme.spaces.small
                    ),
                text = stringResource(ua.midanor.b2b.feature_orders_kmm.R.string.txt_status_filter_title),
                style = PromTheme.typography.h3
            )
        }

        // No key is given, so rows are tracked by their position in config.filters.
        items(config.filters) { filter ->
            val modifierFilter = Modifier
                .fillMaxWidth()
                .padding(PromTheme.spaces.medium)
            // Every row gets the same test tag, so tests tell rows apart by their order, not by
            // the tag.
            val modifierFilterWithTag = modifierFilter
                .testTag("FilterOrdersDialogContent/PromFilterWithBadge")
            // Selection uses ==, so it depends on OrderStatusDomain's equals and not on identity.
            // The preview relies on this by passing a separately built selected object.
            val isSelected = filter == config.selectedFilter
            // Each branch remembers its own painter, so a row whose type changes between
            // compositions switches to the new icon.
            val icon = when (filter.type) {
                OrderStatusDomain.Type.NEW -> {
                    rememberVectorPainter(PromB2bIcons.Medium.PointOutline)
                }
                OrderStatusDomain.Type.ACCEPTED -> {
                    rememberVectorPainter(PromIcons.Default.ArrowDown)
                }
                OrderStatusDomain.Type.DONE -> {
                    rememberVectorPainter(PromIcons.Default.Check)
                }
                OrderStatusDomain.Type.CANCELED -> {
                    rememberVectorPainter(PromB2bIcons.Medium.Close)
                }
                OrderStatusDomain.Type.PAID -> {
                    rememberVectorPainter(PromB2bIcons.Medium.MoneyMonetki)
                }
                else -> {
                    // Filters without a positive id get the generic file icon
                    if ((filter.id ?: -1) < 0) {
                        rememberVectorPainter(PromB2bIcons.Medium.File)
                    } else {
                        rememberVectorPainter(PromIcons.Default.Sale)
                    }
                }
            }
            PromFilterWithBadge(
                modifier = modifierFilterWithTag,
                icon = icon,
                text = filter.titlePlural.ifEmpty {
                    stringResource(ua.midanor.b2b.feature_orders_kmm.R.string.txt_all)
                },
                count = filter.count.takeIf { it > 0 },
                isSelected = isSelected,
                counterType = when (filter.type) {
                    // Only NEW and PAID use the default counter; every other type shows its count
                    // as text.
                    OrderStatusDomain.Type.NEW,
                    OrderStatusDomain.Type.PAID -> {
                        CounterType.DEFAULT
                    }
                    else -> {
                        CounterType.TEXT
                    }
                },
                onClick = { onFilterClicked.invoke(filter) },
            )
        }

        item {
            // The last item reserves the bottom safe-content inset (system bars, cutouts,
            // keyboard), so the final filter can scroll clear of them.
            Spacer(
                Modifier.windowInsetsBottomHeight(
                    WindowInsets.safeContent
                )
            )
        }
    }
}

@Preview
@Composable
private fun Preview_FilterOrdersDialogContent() {
    PromTheme(
    ) {
        // The preview shows two custom filters with negative ids, so both get the file icon, and
        // the second one appears selected.
        FilterOrdersDialogContent(
            config = FilterOrdersBottomDialogFragment.Config(
                filters = listOf(
                    OrderStatusDomain(
                        id = -1,
                        type = OrderStatusDomain.Type.CUSTOM,
                        title = "title1",
                        titlePlural = "titlePlural1",
                        count = 1,
                    ),
                    OrderStatusDomain(
                        id = -2,
                        type = OrderStatusDomain.Type.CUSTOM,
                        title = "title2",
                        titlePlural = "titlePlural2",
                        count = 2,
                    ),
                ),
                selectedFilter = OrderStatusDomain(
                    id = -2,
                    type = OrderStatusDomain.Type.CUSTOM,
                    title = "title2",
                    titlePlural = "titlePlural2",
                    count = 2,
                ),
            ),
            onFilterClicked = { },
        )
    }
}
