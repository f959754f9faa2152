/*
 * Renders one paid tariff as a rounded white card with product count, total price, an optional
 * popular label, the annual placing price, an optional promotion balance and a buy or continue
 * button. Every shown value comes from PaidTariffUIModel as a preformatted string, and
 * BoldedBlackedText bolds a substring inside the info sentences. The isHighlighted flag picks both
 * the label-or-spacer slot and the primary-or-secondary button type.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.PaidTariffUIModel
import ua.midanor.b2c.core.design.composable.button.ButtonShape
import ua.midanor.b2c.core.design.composable.button.ButtonType
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.composable.label.PromLabel
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun PaidTariffCard(
    modifier: Modifier = Modifier,
    item: PaidTariffUIModel,
    isHighlighted: Boolean = false,
    onBuyClicked: () -> Unit,
) {
    // Background is set before padding, so the rounded white fill spans the full width and the
    // horizontal padding only insets the content.
    Column(
        modifier = modifier
            .background(PromTheme.colors.white, RoundedCornerShape(24.dp))
            .padding(horizontal = PromTheme.spaces.big),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(PromTheme.spaces.xLarge))
        Text(
            text = stringResource(R.string.tariffs_other_card_products_num, item.productsAmount),
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.h2,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.medium))
        Text(
            text = with(item.totalPrice) {
                // For the preview total "1 040 $", length is 7 and lastIndex is 6, so only "$"
                // gets the h2 span and "1 040 " keeps the h0 base style.
                buildAnnotatedString {
                    append(this@with)
                    // The last character of the price is drawn in the h2 style
                    addStyle(
                        style = SpanStyle(
                            fontWeight = PromTheme.typography.h2.fontWeight,
                            fontStyle = PromTheme.typography.h2.fontStyle,
                            fontSize = PromTheme.typography.h2.fontSize,
                        ),
                        start = this@with.lastIndex,
                        end = this@with.length
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.h0,
        )
        // When highlighted, the padded label fills the slot between the price and the "from which"
        // text; otherwise an xLarge spacer fills it instead.
        if (isHighlighted) {
            PromLabel(
                text = stringResource(id = R.string.tariffs_other_card_popular_label),
                modifier = Modifier.padding(vertical = PromTheme.spaces.small),
                textColor = PromTheme.colors.green.primary,
                backgroundColor = PromTheme.colors.green.shade50,
            )
        } else {
            Spacer(modifier = Modifier.height(PromTheme.spaces.xLarge))
        }
        Text(
            text = stringResource(R.string.tariffs_other_card_from_which),
            modifier = Modifier.fillMaxWidth(),
            color = PromTheme.colors.black.shade700,
            style = PromTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.little))
        // The annual string is formatted once and reused as both the argument inserted into the
        // placing sentence and the substring to bold, so the bold span targets exactly the
        // substituted text.
        with(stringResource(R.string.tariffs_annual, item.placingProductsPrice)) {
            BoldedBlackedText(
                text = stringResource(R.string.tariffs_info_pay_for_placing, this),
                highlightedAttribute = this,
            )
        }
        // The promotion line and its spacer appear only when promotionPrice is non-null, and the
        // raw price is both inserted and bolded.
        item.promotionPrice?.let {
            Spacer(modifier = Modifier.height(PromTheme.spaces.little))
            BoldedBlackedText(
                text = stringResource(R.string.tariffs_info_balance_for_prosale, it),
                highlightedAttribute = it,
            )
        }
        Spacer(modifier = Modifier.height(PromTheme.spaces.big))
        // The label text depends on isContinue and the button type on isHighlighted, independently
        // of each other; onBuyClicked is passed through for both labels.
        PromButton(
            modifier = Modifier.fillMaxWidth(),
            text = if (item.isContinue) {
                stringResource(R.string.tariffs_other_card_continue)
            } else {
                stringResource(R.string.tariffs_other_card_buy)
            },
            onClick = onBuyClicked,
            shape = ButtonShape.PILL,
            type = if (isHighlighted) {
                ButtonType.PRIMARY
            } else {
                ButtonType.SECONDARY
            },
        )
        Spacer(modifier = Modifier.height(PromTheme.spaces.big))
    }
}

@Composable
private fun BoldedBlackedText(
    modifier: Modifier = Modifier,
    text: String,
    highlightedAttribute: String,
) {
    // Only the first occurrence of highlightedAttribute is bolded, running for the attribute's
    // length, so a later repeat of the same substring stays regular weight.
    val highlightedStartIndex = text.indexOf(highlightedAttribute)
    Text(
        text = buildAnnotatedString {
            // The bold SpanStyle is layered over one ParagraphStyle block, so color and the
            // bodyMedium style still come from the Text call.
            withStyle(
                style = ParagraphStyle(),
            ) {
                append(text)
                addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                    ),
                    start = highlightedStartIndex,
                    end = highlightedStartIndex + highlightedAttribute.length,
                )
            }
        },
        modifier = modifier,
        color = PromTheme.colors.black.primary,
        style = PromTheme.typography.bodyMedium,
    )
}

/**
 * Non-highlighted case with a promotion price and isContinue false: spacer instead of label, both
 * info lines, buy text on a secondary button.
 */
@Preview
@Composable
private fun Preview_PaidTariffCard() {
    PromTheme {
        PaidTariffCard(
            item = PaidTariffUIModel(
                id = 13,
                productsAmount = "1000",
                placingProductsPrice = "540 \$",
                promotionPrice = "500 \$",
                totalPrice = "1 040 \$",
                isContinue = false,
            ),
            onBuyClicked = {},
        )
    }
}

/**
 * Highlighted case with no promotion price and isContinue true: popular label, only the placing
 * line, continue text on a primary button.
 */
@Preview
@Composable
private fun Preview_PaidTariffCardHighlighted() {
    PromTheme {
        PaidTariffCard(
            item = PaidTariffUIModel(
                id = 13,
                productsAmount = "1000",
                placingProductsPrice = "540 \$",
                promotionPrice = null,
                totalPrice = "1 040 \$",
                isContinue = true,
            ),
            onBuyClicked = {},
            isHighlighted = true,
        )
    }
}
