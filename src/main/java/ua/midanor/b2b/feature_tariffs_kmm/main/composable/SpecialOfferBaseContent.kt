/*
 * Shows a horizontally paged row of tariff cards and lets the visible page drive the rest of the
 * screen. A remembered currentCard is shared state: a LaunchedEffect copies the item under the
 * pager's current page into it. Each card's selected flag, the advantages table and the visibility
 * of the bottom buy section all read currentCard. User actions leave only through sendEvent as
 * TariffIntent values, except info clicks, which go straight to ChromeTabsUtils.openUrl. A preview
 * renders one base and one special tariff.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffComparableUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffIntent
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.MenuItem

/**
 * Items in comparableData become pages in list order. The two flags only toggle the "more tariffs"
 * menu item and the warning banner at the end of the scrolling area.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SpecialOfferBaseContent(
    modifier: Modifier = Modifier,
    comparableData: List<TariffComparableUIModel>,
    isShowMoreTariffs: Boolean,
    isShowBanner: Boolean,
    sendEvent: (TariffIntent) -> Unit
) {
    // The page count is a lambda that reads comparableData.size whenever asked, so the pager
    // follows the list's current length.
    val pagerState = rememberPagerState(pageCount = { comparableData.size })
    // Starts as a fresh BaseTariff before the effect's first emission, so the buy section stays
    // hidden until a real page item is assigned.
    val currentCard = remember {
        mutableStateOf<TariffComparableUIModel>(TariffComparableUIModel.BaseTariff())
    }
    val context = LocalContext.current

    // Keeps the selected card in sync with the visible pager page
    LaunchedEffect(key1 = pagerState, key2 = comparableData) {
        // snapshotFlow emits the current page at start and again on each change. Keying the effect
        // on comparableData restarts the collector with the new list, so indexing never uses an
        // old list captured by the lambda.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            currentCard.value = comparableData[page]
        }
    }

    Column(modifier = modifier) {
        // The weight(1f) gives the scrolling column only the height left over, so the
        // AnimatedVisibility buy section stays fixed below it instead of scrolling away.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.tariffs_subtitle_extend_opportunities),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PromTheme.spaces.medium)
                    .testTag("SpecialOfferBaseContent/Text"),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.h1,
            )

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.testTag("SpecialOfferBaseContent/HorizontalPager"),
                // Shrinks pages so the neighbouring card stays partly visible
                pageSize = object : PageSize {
                    override fun Density.calculateMainAxisPageSize(
                        availableSpace: Int,
                        pageSpacing: Int,
                    ): Int {
                        val padding = pageSpacing * 2
                        // For example, availableSpace 1000 and pageSpacing 16 give padding 32,
                        // then (968 × 0.9) = 871.2, truncated to 871 pixels per page.
                        return ((availableSpace - padding) * 0.9f).toInt()
                    }
                },
                pageSpacing = PromTheme.spaces.medium,
            ) { page ->
                val card = comparableData[page]
                // Anything that is not a SpecialTariff is drawn as a plain BASE card without name
                // or price. Special offers get start padding plus their name, expiry date and
                // total price.
                if (card !is TariffComparableUIModel.SpecialTariff) {
                    TariffCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("SpecialOfferBaseContent/TariffCard1"),
                        type = TariffCardType.BASE,
                        isSelected = currentCard.value == card,
                    )
                } else {
                    TariffCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = PromTheme.spaces.medium)
                            .testTag("SpecialOfferBaseContent/TariffCard"),
                        type = TariffCardType.SPECIAL_OFFER,
                        tariffName = card.name,
                        expiredDate = card.expiredDate,
                        price = card.totalPrice,
                        isSelected = currentCard.value == card,
                    )
                }
            }
            Text(
                text = stringResource(R.string.tariffs_subtitle_main_adventages),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(PromTheme.spaces.medium)
                    .testTag("SpecialOfferBaseContent/Text1"),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.labelLarge,
            )

            // The table receives the selected card, so its rows switch whenever the user swipes to
            // another page. Info links are handed to ChromeTabsUtils.openUrl with the
            // composition's context.
            TariffAdvantagesTable(
                modifier = Modifier
                    .padding(horizontal = PromTheme.spaces.medium)
                    .testTag("SpecialOfferBaseContent/TariffAdvantagesTable"),
                tariffType = currentCard.value,
                onInfoClicked = { ChromeTabsUtils.openUrl(context, it, -1, onError = {}) }
            )

            // Tapping the item only emits MoreTariffsClicked and leaves navigation to whoever
            // handles the intent.
            if (isShowMoreTariffs) {
                MenuItem(
                    iconStart = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
                    text = stringResource(R.string.tariffs_more),
                    onItemClicked = { sendEvent(TariffIntent.MoreTariffsClicked) },
                    modifier = Modifier
                        .padding(PromTheme.spaces.medium)
                        .clip(PromTheme.shapes.m)
                        .background(PromTheme.colors.white)
                        .testTag("SpecialOfferBaseContent/MenuItem"),
                    hasDivider = false,
                    testTag = "miMoreTariffs",
                )
            }
            if (isShowBanner) {
                WarningBanner(
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .padding(bottom = PromTheme.spaces.medium)
                        .testTag("SpecialOfferBaseContent/WarningBanner")
                )
            }
        }
        // The section animates in only while the selected page holds a SpecialTariff, and animates
        // out when the user swipes back to a base card.
        AnimatedVisibility(
            visible = currentCard.value is TariffComparableUIModel.SpecialTariff,
            modifier = Modifier.testTag("SpecialOfferBaseContent/AnimatedVisibility"),
        ) {
            // The price comes from the first SpecialTariff in the list, not from the selected
            // card. It falls back to an empty string when the list has no special tariff or its
            // price is null.
            BottomBuySection(
                modifier = Modifier.testTag("SpecialOfferBaseContent/BottomBuySection"),
                price = comparableData.filterIsInstance<TariffComparableUIModel.SpecialTariff>()
                    .firstOrNull()?.totalPrice.orEmpty(),
                onBuyClicked = { sendEvent(TariffIntent.BuySpecialOfferClicked) }
            )
        }
    }
}

/**
 * The two items give two pages: page 0 is a base card, and swiping to page 1 selects the special
 * offer and reveals the buy section with "100 UAH".
 */
@PromComponentPreview
@Composable
private fun Preview_SpecialOfferBaseContent() = PromTheme {
    SpecialOfferBaseContent(
        isShowMoreTariffs = true,
        isShowBanner = true,
        comparableData = listOf(
            TariffComparableUIModel.BaseTariff(),
            TariffComparableUIModel.SpecialTariff(id = 1L, name = "", totalPrice = "100 UAH", productsAmount = "", placingProductsPrice = "", promotionPrice = null, expiredDate = "")
        ),
        sendEvent = { }
    )
}
