/*
 * Draws one tariff card as a rounded white column whose content depends on TariffCardType.
 * SPECIAL_OFFER shows a yellow label, the tariff name, an expiry line and the extended title. BASE
 * shows a violet label and the base title, and its name and expiry texts are empty but still laid
 * out with their spacers. Every card ends with the price, whose last character is drawn smaller
 * than the rest. Selection only adds a border, and each child has a test tag so UI tests can find
 * it.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2c.core.design.composable.label.PromLabel
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun TariffCard(
    modifier: Modifier = Modifier,
    tariffName: String? = null,
    expiredDate: String? = null,
    type: TariffCardType,
    price: String? = null,
    isSelected: Boolean = false
) {
    val shape = RoundedCornerShape(24.dp)
    // Order matters: clipping and background come first, so the fill and border follow the 24dp
    // corners, and padding is applied last, so content sits inside the border.
    val cardModifier = modifier
        .clip(shape) // clip to the rounded shape
        .background(
            color = PromTheme.colors.white,
            shape = shape
        )
        .let {
            // Only a selected card gets the 2dp yellow border; an unselected card keeps the
            // modifier chain unchanged.
            if (isSelected) {
                it.border(2.dp, PromTheme.colors.yellow.primary, shape)
            } else {
                it
            }
        }
        .padding(PromTheme.spaces.big)

    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label's text and colours come from the type, and each branch has its own test tag so
        // tests can tell which label was drawn.
        when (type) {
            TariffCardType.SPECIAL_OFFER -> {
                PromLabel(
                    text = stringResource(id = R.string.tariffs_lable_special_offer),
                    textColor = PromTheme.colors.black.primary,
                    backgroundColor = PromTheme.colors.yellow.primary,
                    modifier = Modifier.testTag("TariffCard/PromLabel")
                )
            }
            TariffCardType.BASE -> {
                PromLabel(
                    text = stringResource(id = R.string.tariffs_lable_base),
                    textColor = PromTheme.colors.violet.primary,
                    backgroundColor = PromTheme.colors.violet.shade50,
                    modifier = Modifier.testTag("TariffCard/PromLabel1")
                )
            }
            else -> { }
        }
        // Spacers are always added, so both types share the same vertical rhythm even where a text
        // is empty.
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium).testTag("TariffCard/Spacer"))
        Text(
            text = when (type) {
                TariffCardType.SPECIAL_OFFER -> {
                    // A null name becomes an empty string, so the Text still takes up a line.
                    tariffName ?: ""
                }
                else -> { "" }
            },
            modifier = Modifier.testTag("TariffCard/Text"),
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.shade700
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.xSmall).testTag("TariffCard/Spacer1"))
        Text(
            text = when (type) {
                TariffCardType.SPECIAL_OFFER -> {
                    // The expiry date is passed into the formatted resource; if it is null, an
                    // empty string is passed instead.
                    stringResource(id = R.string.tariffs_card_expire_date, expiredDate ?: "")
                }
                else -> { "" }
            },
            modifier = Modifier.testTag("TariffCard/Text1"),
            style = PromTheme.typography.bodyMedium,
            color = PromTheme.colors.black.shade700
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.small).testTag("TariffCard/Spacer2"))
        // This when has no else branch, so it must cover both enum values; adding a new value
        // forces this title to be updated.
        Text(
            text = when (type) {
                TariffCardType.SPECIAL_OFFER -> {
                    stringResource(id = R.string.tariffs_card_title_extended)
                }
                TariffCardType.BASE -> {
                    stringResource(id = R.string.tariffs_card_title_base)
                }
            },
            modifier = Modifier.testTag("TariffCard/Text2"),
            style = PromTheme.typography.labelLarge,
            color = PromTheme.colors.black.primary
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.small).testTag("TariffCard/Spacer3"))
        Text(
            text = buildAnnotatedString {
                // A null price falls back to "0 ₴", and that same fallback is used again for the
                // style range below.
                append(price ?: "0 ₴")
                // Only the last character is restyled to the h2 size over the h0 base. For "230000
                // ₴", lastIndex 7 and length 8 select just "₴".
                addStyle(
                    style = SpanStyle(
                        fontSize = PromTheme.typography.h2.fontSize,
                        fontWeight = PromTheme.typography.h2.fontWeight,
                        fontStyle = PromTheme.typography.h2.fontStyle
                    ),
                    start = (price ?: "0 ₴").lastIndex,
                    end = (price ?: "0 ₴").length
                )
            },
            modifier = Modifier.testTag("TariffCard/Text3"),
            style = PromTheme.typography.h0,
            color = PromTheme.colors.black.primary
        )
    }
}

/**
 * Previews a special-offer card with every optional value filled in.
 */
@Preview
@Composable
private fun Preview_TariffCard() {
    PromTheme {
        TariffCard(
            tariffName = "Тариф Преміум",
            expiredDate = "19.08.2023",
            type = TariffCardType.SPECIAL_OFFER,
            price = "230000 ₴"
        )
    }
}

/**
 * Previews a base card using the defaults, so its name and expiry lines render empty.
 */
@Preview
@Composable
private fun Preview_TariffCardBase() {
    PromTheme {
        TariffCard(
            type = TariffCardType.BASE,
            price = "230000 ₴"
        )
    }
}
