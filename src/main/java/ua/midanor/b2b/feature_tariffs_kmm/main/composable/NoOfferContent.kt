/*
 * Renders a vertically scrolling screen with a heading, a horizontal snapping row of paid tariff
 * cards, two informational links and, when isShowBanner is set, a warning banner. Each card is
 * sized from the current screen width, and only the card equal to the first list element is
 * highlighted. A buy click on a card is reported through sendEvent as
 * TariffIntent.BuyRegularTariffClicked carrying that card's id. One remembered LazyListState is
 * shared by the row and its snap fling behavior, so flings settle on item positions of that same
 * row.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.PaidTariffUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffIntent
import ua.midanor.b2b.feature_tariffs_kmm.other.composable.HighlightedLink
import ua.midanor.b2b.feature_tariffs_kmm.other.composable.PaidTariffCard
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun NoOfferContent(
    modifier: Modifier = Modifier,
    data: List<PaidTariffUIModel>,
    isShowBanner: Boolean,
    sendEvent: (TariffIntent) -> Unit,
) {
    // Reading LocalConfiguration makes this recompose when the configuration changes; for example,
    // a 360 dp wide screen gives 288 dp cards.
    val screenWidth: Dp = LocalConfiguration.current.screenWidthDp.dp
    // Each tariff card takes 80% of the screen width
    val itemWidth: Dp = screenWidth * 0.8f

    // Remembered so the row's scroll position survives recomposition; passing it to both LazyRow
    // and rememberSnapFlingBehavior lets the snapping follow this row's items.
    val lazyListState = rememberLazyListState()

    Column(modifier = modifier) {
        // weight(1f) gives this column the outer column's remaining height, and verticalScroll
        // lets the content scroll when it is taller than that.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PromTheme.spaces.medium)
                    .testTag("NoOfferContent/Text"),
                text = stringResource(R.string.tariffs_subtitle_choose_tariff),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.h1,
            )
            LazyRow(
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = PromTheme.spaces.medium, vertical = 0.dp),
                flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState),
            ) {
                // The model itself is the key, so items are told apart by PaidTariffUIModel
                // equality and hashCode.
                items(data, key = { it }) {
                    // indexOf returns the first equal element's position with a linear search, so
                    // with three distinct cards only the leftmost one has isHighlighted set to
                    // true.
                    val isFirst = data.indexOf(it) == 0
                    // The fixed width is set before the end padding, so the spacing between cards
                    // comes out of the 80% width.
                    PaidTariffCard(
                        modifier = Modifier
                            .width(itemWidth)
                            .padding(end = PromTheme.spaces.medium)
                            .testTag("NoOfferContent/PaidTariffCard"),
                        item = it,
                        isHighlighted = isFirst,
                        onBuyClicked = { sendEvent(TariffIntent.BuyRegularTariffClicked(it.id)) },
                    )
                }
            }
            Spacer(Modifier
                .height(PromTheme.spaces.small)
                .testTag("NoOfferContent/Spacer"))

            // Both the link text and its target url come from string resources.
            HighlightedLink(
                modifier = Modifier
                    .padding(horizontal = PromTheme.spaces.medium, vertical = 0.dp)
                    .testTag("NoOfferContent/HighlightedLink"),
                text = stringResource(R.string.tariffs_other_info_tariffs),
                url = stringResource(R.string.tariffs_url_paid_list_first),
            )
            Spacer(Modifier
                .height(PromTheme.spaces.small)
                .testTag("NoOfferContent/Spacer1"))
            HighlightedLink(
                modifier = Modifier
                    .padding(horizontal = PromTheme.spaces.medium, vertical = 0.dp)
                    .testTag("NoOfferContent/HighlightedLink1"),
                text = stringResource(R.string.tariffs_other_info_balance),
                url = stringResource(R.string.tariffs_url_paid_list_second),
            )

            // The banner and the spacer above it are composed only when isShowBanner is true; the
            // extra bottom padding keeps the banner off the end of the scrolled content.
            if (isShowBanner) {
                Spacer(Modifier
                    .height(PromTheme.spaces.medium)
                    .testTag("NoOfferContent/Spacer2"))
                WarningBanner(
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium, vertical = 0.dp)
                        .padding(bottom = PromTheme.spaces.medium)
                        .testTag("NoOfferContent/WarningBanner"),
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_NoOfferContent() {
    PromTheme {
    }
}
