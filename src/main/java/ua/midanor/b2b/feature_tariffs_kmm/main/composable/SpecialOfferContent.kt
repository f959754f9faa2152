/*
 * Draws the Jetpack Compose screen for a special tariff offer. The screen holds no state of its
 * own: every value comes from the SpecialTariff model and a few flags, and user actions go out as
 * TariffIntent values through sendEvent. SpecialOfferContent builds a scrolling column above a
 * fixed BottomBuySection. Inside that column, isCurrentTariffPaid picks the headline and also
 * chooses between PaidTariffView and FreeTariffView. PaidTariffView lays out its rows with
 * TableItem. Info links from the free variant open in a browser tab through ChromeTabsUtils rather
 * than going through sendEvent.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffComparableUIModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffIntent
import ua.midanor.b2c.core.design.composable.label.PromLabel
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.MenuItem

/**
 * Studio preview of the unpaid variant, with the more-tariffs item and the banner switched on, on
 * a custom pixel-sized device. sendEvent is a no-op here, so clicks do nothing.
 */
@Preview(device = "spec:id=reference_phone,shape=Normal,width=2220,height=2313,unit=px,dpi=420")
@Composable
private fun Preview_SpecialOfferContent() {
    PromTheme {
        SpecialOfferContent(
            info = TariffComparableUIModel.SpecialTariff(
                id = 12L,
                name = "Some name 12",
                totalPrice = "999,999 $",
                expiredDate = "20.03.2022",
                promotionPrice = "111,111 $",
                placingProductsPrice = "22222 $",
                productsAmount = "12132",
            ),
            isCurrentTariffPaid = false,
            isShowMoreTariffs = true,
            isShowBanner = true,
            sendEvent = {},
        )
    }
}

/**
 * Stateless entry point: the caller owns the flags and handles every emitted intent. The modifier
 * goes only to the outer Column, so it sizes the scroll area and the buy bar together.
 */
@Composable
fun SpecialOfferContent(
    modifier: Modifier = Modifier,
    info: TariffComparableUIModel.SpecialTariff,
    isCurrentTariffPaid: Boolean,
    isShowMoreTariffs: Boolean,
    isShowBanner: Boolean,
    sendEvent: (TariffIntent) -> Unit,
) {
    val context = LocalContext.current
    // Link taps bypass sendEvent and open straight from the current Context. The empty onError
    // lambda means a failed open has no visible effect. Only the free branch receives this lambda.
    val openUrl: (String) -> Unit = { uri -> ChromeTabsUtils.openUrl(context, uri, -1, onError = {}) }
    Column(modifier = modifier) {
        // weight(1f) gives the scrolling part whatever height the buy bar leaves. This keeps
        // BottomBuySection pinned and visible, and it needs the outer Column to have a bounded
        // height. Without the weight, long content could push the bar off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // The headline depends on the same flag that selects the body below it, so a paid
            // tariff shows the "continue placing" text next to PaidTariffView.
            Text(
                modifier = Modifier.fillMaxWidth().padding(PromTheme.spaces.medium).testTag("SpecialOfferContent/Text"),
                text =
                if (isCurrentTariffPaid)
                    stringResource(R.string.tariffs_subtitle_continue_placing)
                else
                    stringResource(R.string.tariffs_subtitle_extend_opportunities),
                style = PromTheme.typography.h1,
                color = PromTheme.colors.black.primary,
            )
            // A paid tariff gets the summary card with no info links. An unpaid one gets the
            // comparison layout, whose info entries open URLs.
            if (isCurrentTariffPaid) {
                PaidTariffView(
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .testTag("SpecialOfferContent/PaidTariffView"),
                    tariff = info,
                )
            } else {
                FreeTariffView(
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .testTag("SpecialOfferContent/FreeTariffView"),
                    tariff = info,
                    onInfoClicked = openUrl,
                )
            }
            // Tapping the item emits MoreTariffsClicked. clip comes before background so the white
            // fill follows the rounded shape; reversing them would paint square corners.
            if (isShowMoreTariffs) {
                MenuItem(
                    modifier = Modifier
                        .padding(PromTheme.spaces.medium)
                        .clip(PromTheme.shapes.m)
                        .background(PromTheme.colors.white)
                        .testTag("SpecialOfferContent/MenuItem"),
                    {
                        Icon(
                            painter = painterResource(R.drawable.ic_tariffs),
                            contentDescription = null,
                        )
                    },
                    text = stringResource(R.string.tariffs_more),
                    testTag = "miMoreTariffs",
                    onItemClicked = { sendEvent(TariffIntent.MoreTariffsClicked) },
                )
            }
            // The two padding calls combine into medium horizontal plus medium bottom padding,
            // with no top padding. This is because the menu item above already pads all sides.
            if (isShowBanner) {
                WarningBanner(
                    modifier = Modifier
                        .padding(horizontal = PromTheme.spaces.medium)
                        .padding(bottom = PromTheme.spaces.medium)
                        .testTag("SpecialOfferContent/WarningBanner"),
                )
            }
        }
        // Buying always emits BuySpecialOfferClicked, whatever the paid state. The bar shows
        // totalPrice, the same string the cards display.
        BottomBuySection(
            onBuyClicked = { sendEvent(TariffIntent.BuySpecialOfferClicked) },
            price = info.totalPrice,
            modifier = Modifier.testTag("SpecialOfferContent/BottomBuySection"),
        )
    }
}

/**
 * The unpaid layout is a special-offer TariffCard, then a heading and an advantages table. Spacers
 * set the vertical rhythm.
 */
@Composable
private fun FreeTariffView(
    tariff: TariffComparableUIModel.SpecialTariff,
    onInfoClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        TariffCard(
            modifier = Modifier.fillMaxWidth().testTag("FreeTariffView/TariffCard"),
            tariffName = tariff.name,
            price = tariff.totalPrice,
            expiredDate = tariff.expiredDate,
            type = TariffCardType.SPECIAL_OFFER,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("FreeTariffView/Spacer"))
        Text(
            modifier = Modifier.fillMaxWidth().testTag("FreeTariffView/Text"),
            text = stringResource(R.string.tariffs_subtitle_main_adventages),
            style = PromTheme.typography.labelLarge,
            color = PromTheme.colors.black.primary,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.small).testTag("FreeTariffView/Spacer1"))
        // onInfoClicked is passed through unchanged, so info links inside the table use the
        // openUrl lambda from SpecialOfferContent.
        TariffAdvantagesTable(
            modifier = Modifier.testTag("FreeTariffView/TariffAdvantagesTable"),
            tariffType = tariff,
            onInfoClicked = onInfoClicked,
        )
    }
}

/**
 * The paid layout is a bordered card: a label, the tariff name, the expiry date, a large price,
 * then two or three captioned rows.
 */
@Composable
private fun PaidTariffView(
    tariff: TariffComparableUIModel.SpecialTariff,
    modifier: Modifier = Modifier,
) {
    // The same 24dp rounded shape is used for clip, background and border so that all three line
    // up. padding comes last, which puts the big inner spacing inside the 2dp yellow border.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(PromTheme.colors.white, RoundedCornerShape(24.dp))
            .border(2.dp, PromTheme.colors.yellow.primary, RoundedCornerShape(24.dp))
            .padding(PromTheme.spaces.big),
    ) {
        PromLabel(
            modifier = Modifier.testTag("PaidTariffView/PromLabel"),
            text = stringResource(R.string.tariffs_lable_special_offer),
            textColor = PromTheme.colors.black.primary,
            backgroundColor = PromTheme.colors.yellow.primary,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.small).testTag("PaidTariffView/Spacer"))
        Text(
            modifier = Modifier.testTag("PaidTariffView/Text"),
            text = tariff.name,
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.shade700,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.xSmall).testTag("PaidTariffView/Spacer1"))
        Text(
            modifier = Modifier.testTag("PaidTariffView/Text1"),
            text = stringResource(R.string.tariffs_card_expire_date, tariff.expiredDate),
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.shade700,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.big).testTag("PaidTariffView/Spacer2"))
        Text(
            modifier = Modifier.testTag("PaidTariffView/Text2"),
            text = stringResource(R.string.tariffs_card_title_extended),
            style = PromTheme.typography.labelLarge,
            color = PromTheme.colors.black.primary,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.small).testTag("PaidTariffView/Spacer3"))
        Text(
            modifier = Modifier.testTag("PaidTariffView/Text3"),
            text = buildAnnotatedString {
                // The whole price uses h0, then only its final character is restyled with h2 size,
                // weight and style. For example, "999,999 $" has length 9 and lastIndex 8, so the
                // range 8 until 9 covers just "$", which draws smaller than the digits.
                append(tariff.totalPrice)
                this.addStyle(
                    SpanStyle(
                        fontSize = PromTheme.typography.h2.fontSize,
                        fontWeight = PromTheme.typography.h2.fontWeight,
                        fontStyle = PromTheme.typography.h2.fontStyle,
                    ),
                    start = tariff.totalPrice.lastIndex,
                    end = tariff.totalPrice.length
                )
            },
            style = PromTheme.typography.h0,
            color = PromTheme.colors.black.primary,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.big).testTag("PaidTariffView/Spacer4"))
        // Each row pairs a caption with formatted content. productsAmount is inserted into a
        // string resource rather than shown raw.
        TableItem(
            modifier = Modifier.testTag("PaidTariffView/TableItem"),
            caption = stringResource(R.string.tariffs_point_products_amount),
        ) {
            Text(
                modifier = it.testTag("PaidTariffView/Text4"),
                text = stringResource(R.string.tariffs_point_products_amount_description, tariff.productsAmount),
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.primary,
            )
        }
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("PaidTariffView/Spacer5"))
        // The placing price is wrapped in the annual format string, so the model holds only the
        // amount.
        TableItem(
            modifier = Modifier.testTag("PaidTariffView/TableItem1"),
            caption = stringResource(R.string.tariffs_info_pay_for_placing_as_caption)
        ) {
            Text(
                modifier = it.testTag("PaidTariffView/Text5"),
                text = stringResource(R.string.tariffs_annual, tariff.placingProductsPrice),
                style = PromTheme.typography.bodyMedium,
                color = PromTheme.colors.black.primary,
            )
        }
        // The promotion row and the spacer before it appear together only when promotionPrice is
        // non-null. This way a missing value leaves no gap, and inside the block the value is used
        // directly as text.
        if (tariff.promotionPrice != null) {
            Spacer(
                modifier = Modifier.height(PromTheme.spaces.medium).testTag("PaidTariffView/Spacer6"),
            )
            TableItem(
                modifier = Modifier.testTag("PaidTariffView/TableItem2"),
                caption = stringResource(R.string.tariffs_info_balance_for_prosale_as_caption)
            ) {
                Text(
                    modifier = it.testTag("PaidTariffView/Text6"),
                    text = tariff.promotionPrice,
                    style = PromTheme.typography.bodyMedium,
                    color = PromTheme.colors.black.primary,
                )
            }
        }
    }
}

/**
 * Puts a small grey caption above caller-supplied content. The content lambda receives a Modifier
 * instead of building its own, so every row shares the same width rule.
 */
@Composable
private fun TableItem(
    caption: String,
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().testTag("TableItem/Text"),
            text = caption,
            style = PromTheme.typography.captionSmall,
            color = PromTheme.colors.black.shade700,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.xSmall).testTag("TableItem/Spacer"))
        // The caller chains its own test tag onto this full-width Modifier. Content that ignored
        // the parameter would lose the fillMaxWidth and size to its text.
        content(Modifier.fillMaxWidth())
    }
}
