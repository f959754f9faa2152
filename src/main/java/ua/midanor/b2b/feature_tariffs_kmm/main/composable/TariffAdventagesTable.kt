/*
 * Renders a white rounded card that lists what a tariff includes, as rows of icon, caption and
 * body, and changes its content depending on whether the model is a SpecialTariff or a BaseTariff.
 * TariffAdvantagesTable builds five TableItem rows, and each row's content lambda receives a
 * full-width modifier to apply. BulletText, FiredText and BlackedText format the row bodies and
 * the footer lines. For BaseTariff the footer is a tappable line that passes a URL string resource
 * to onInfoClicked. For SpecialTariff a three-line price breakdown appears only when
 * promotionPrice is non-null.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ua.midanor.b2b.feature_tariffs_kmm.R
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffComparableUIModel
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Bag
import ua.midanor.b2c.core.design.icon.default_.Bonuses
import ua.midanor.b2c.core.design.icon.default_.Cart
import ua.midanor.b2c.core.design.icon.default_.Category
import ua.midanor.b2c.core.design.icon.default_.PopularYellow
import ua.midanor.b2c.core.design.icon.default_.Wallet
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold
import ua.midanor.core.compose.extensions.noRippleClickable

/**
 * The caller's modifier styles only the outer card and is not passed to the rows. onInfoClicked is
 * called only from the BaseTariff footer, with the string resolved from
 * tariffs_url_base_package_info.
 */
@Composable
fun TariffAdvantagesTable(
    modifier: Modifier = Modifier,
    tariffType: TariffComparableUIModel,
    onInfoClicked: (String) -> Unit
) {
    Column(
        modifier = modifier
            .background(PromTheme.colors.white, PromTheme.shapes.m)
            .padding(PromTheme.spaces.medium)
    ) {
        // Inside each TableItem body, it is the Modifier.fillMaxWidth() that TableItem supplies. A
        // body that ignores it sizes to its own content.
        TableItem(
            icon = PromIcons.Default.Bag,
            caption = stringResource(R.string.tariffs_point_products_amount)
        ) {
            Text(
                modifier = it,
                text = stringResource(R.string.tariffs_point_products_amount_description, tariffType.productsAmount),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.bodyMedium
            )
        }

        TableItem(
            icon = PromIcons.Default.Category,
            caption = stringResource(R.string.tariffs_point_products_categories)
        ) {
            // This when is an expression, so it must cover every TariffComparableUIModel subtype.
            // A new subtype will not compile here until it is given its own description string.
            val descriptionRes = when (tariffType) {
                is TariffComparableUIModel.SpecialTariff -> R.string.tariffs_point_products_categories_description
                is TariffComparableUIModel.BaseTariff -> R.string.tariffs_point_products_categories_description_base
            }

            Text(
                modifier = it,
                text = stringResource(descriptionRes),
                color = PromTheme.colors.black.primary,
                style = PromTheme.typography.bodyMedium
            )
        }

        TableItem(
            icon = PromIcons.Default.Bonuses,
            caption = stringResource(R.string.tariffs_point_tax),
        ) {
            // FiredText is not given it, so this body wraps to its content width instead of
            // filling the row.
            FiredText(
                text = stringResource(R.string.tariffs_point_tax_description)
            )
        }

        TableItem(
            icon = PromIcons.Default.Cart,
            caption = stringResource(R.string.tariffs_point_sales)
        ) {
            Column(modifier = it) {
                BulletText(text = stringResource(R.string.tariffs_point_sales_in_catalog))
                BulletText(text = stringResource(R.string.tariffs_point_sales_in_app))

                // SpecialTariff shows three sales bullets and BaseTariff shows two.
                // AnimatedVisibility animates the third bullet in or out when the same table
                // switches from one tariff type to the other, so the switch does not happen as an
                // instant jump.
                AnimatedVisibility(visible = tariffType is TariffComparableUIModel.SpecialTariff) {
                    BulletText(text = stringResource(R.string.tariffs_point_sales_in_prosale))
                }
            }
        }

        TableItem(
            icon = PromIcons.Default.Wallet,
            caption = stringResource(R.string.tariffs_point_payment_methods)
        ) {
            Column(modifier = it) {
                BulletText(text = stringResource(R.string.tariffs_point_payment_methods_prom_oplata))
                // Same rule as the sales row: the second payment bullet exists only for
                // SpecialTariff.
                AnimatedVisibility(visible = tariffType is TariffComparableUIModel.SpecialTariff) {
                    BulletText(text = stringResource(R.string.tariffs_point_payment_methods_paylater))
                }
            }
        }

        // The color is read in composable scope and then captured by the annotated-string builder
        // below, which is a plain lambda and not a composable one.
        val highlightedColor = PromTheme.colors.violet.primary
        when (tariffType) {
            is TariffComparableUIModel.BaseTariff -> {
                Spacer(modifier = Modifier.height(PromTheme.spaces.medium))

                val highlightedText = stringResource(R.string.tariffs_info_base_look_at)
                val packageInfoUrl = stringResource(R.string.tariffs_url_base_package_info)

                // The whole line is one violet span and the entire Text is the click target,
                // without a ripple. A tap sends packageInfoUrl to the caller, and opening it is
                // left to the caller.
                Text(
                    modifier = Modifier.noRippleClickable { onInfoClicked(packageInfoUrl) },
                    text = buildAnnotatedString {
                        withStyle(ParagraphStyle()) {
                            withStyle(SpanStyle(color = highlightedColor)) {
                                append(highlightedText)
                            }
                        }
                    },
                    color = PromTheme.colors.black.primary,
                    style = PromTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(PromTheme.spaces.small))

                Text(
                    text = stringResource(R.string.tariffs_info_base_caption),
                    color = PromTheme.colors.black.shade700,
                    style = PromTheme.typography.bodyMedium
                )
            }
            is TariffComparableUIModel.SpecialTariff -> {
                // When promotionPrice is null, a SpecialTariff shows no footer at all. Past this
                // check, promotionPrice is used as a non-null string, both for formatting and as
                // the part to highlight.
                if (tariffType.promotionPrice != null) {
                    Spacer(modifier = Modifier.height(PromTheme.spaces.medium))

                    // The formatted price is used twice: once as the argument to the sentence and
                    // once as the highlight key. Because of this, BlackedText can find it with
                    // indexOf. For the preview, totalPrice "2400" is passed through
                    // tariffs_annual, and that result is placed into tariffs_info_from_which_num
                    // and then colored.
                    val priceWithCurrency = stringResource(
                        R.string.tariffs_annual,
                        tariffType.totalPrice
                    )
                    BlackedText(
                        text = stringResource(R.string.tariffs_info_from_which_num, priceWithCurrency),
                        highlightedAttribute = priceWithCurrency
                    )

                    Spacer(modifier = Modifier.height(PromTheme.spaces.xSmall))

                    // Same pattern as above, applied to placingProductsPrice.
                    val placingPriceWithCurrency = stringResource(
                        R.string.tariffs_annual,
                        tariffType.placingProductsPrice
                    )
                    BlackedText(
                        text = stringResource(R.string.tariffs_info_pay_for_placing, placingPriceWithCurrency),
                        highlightedAttribute = placingPriceWithCurrency
                    )

                    Spacer(modifier = Modifier.height(PromTheme.spaces.xSmall))

                    // promotionPrice is passed unformatted, so the highlighted part is exactly the
                    // raw value, for example "15 000 грн" in the preview.
                    BlackedText(
                        text = stringResource(R.string.tariffs_info_balance_for_prosale, tariffType.promotionPrice),
                        highlightedAttribute = tariffType.promotionPrice
                    )
                }
            }
        }
    }
}

@Composable
private fun BlackedText(modifier: Modifier = Modifier, text: String, highlightedAttribute: String) {
    // Only the first occurrence is highlighted. For example, text "From 2400 a year" with
    // attribute "2400" gives startIndex 5, so the span covers indices 5 to 9.
    val startIndex = text.indexOf(highlightedAttribute)
    val textColor = PromTheme.colors.black.primary

    // The whole line is drawn in shade700 at caption size, and the span raises only the amount to
    // primary black so that the number stands out.
    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            withStyle(ParagraphStyle()) {
                append(text)
                addStyle(
                    SpanStyle(color = textColor),
                    startIndex,
                    startIndex + highlightedAttribute.length
                )
            }
        },
        color = PromTheme.colors.black.shade700,
        style = PromTheme.typography.captionSmall
    )
}

@Composable
private fun FiredText(modifier: Modifier = Modifier, text: String) {
    // The 16dp icon with 3dp side padding is centered vertically against the bold text.
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Image(
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .size(16.dp),
            painter = rememberVectorPainter(PromIcons.Default.PopularYellow),
            contentDescription = null
        )
        Text(
            modifier = modifier,
            text = text,
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium.bold
        )
    }
}

@Composable
private fun BulletText(modifier: Modifier = Modifier, text: String) {
    // restLine indents any wrapped lines of the bullet glyph paragraph by 12sp.
    val paragraphStyle = ParagraphStyle(
        textIndent = TextIndent(restLine = 12.sp)
    )

    // The bullet and the label are separate Texts in a Row, so a wrapped label stays aligned to
    // the right of the bullet and does not flow under it. Top alignment keeps the bullet on the
    // label's first line. The tab characters set the gaps around the dot.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            modifier = modifier,
            text = buildAnnotatedString {
                withStyle(paragraphStyle) {
                    append("\t")
                    append('•')
                    append("\t\t")
                }
            },
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium,
        )
        Text(
            modifier = modifier,
            text = text,
            color = PromTheme.colors.black.primary,
            style = PromTheme.typography.bodyMedium
        )
    }
}

/**
 * The caller's modifier gets vertical medium padding on the Row. The content always receives a new
 * Modifier.fillMaxWidth(), not the caller's modifier.
 */
@Composable
private fun TableItem(modifier: Modifier = Modifier, icon: ImageVector, caption: String, content: @Composable (Modifier) -> Unit) {
    Row(
        modifier = modifier.padding(vertical = PromTheme.spaces.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = null)
        Spacer(modifier = Modifier.width(PromTheme.spaces.medium))
        // weight(1f) gives the text column whatever width is left after the icon and the spacer.
        // This lets long captions and bodies wrap within the card instead of overflowing it.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = caption,
                color = PromTheme.colors.black.shade700,
                style = PromTheme.typography.captionSmall
            )

            // The xSmall gap separates the gray caption from the body drawn by content.
            Spacer(modifier = Modifier.height(PromTheme.spaces.xSmall))
            content(Modifier.fillMaxWidth())
        }
    }
}

/**
 * A BaseTariff with only productsAmount set shows the two-bullet rows and the tappable info
 * footer.
 */
@Preview("Base Package", device = "spec:parent=pixel_5,navigation=buttons")
@Composable
private fun Preview_TariffAdvantagesTableBase() {
    PromTheme {
        TariffAdvantagesTable(
            onInfoClicked = {},
            tariffType = TariffComparableUIModel.BaseTariff(
                productsAmount = "300",
            )
        )
    }
}

/**
 * promotionPrice is non-null here, so this preview shows the third bullets and the full three-line
 * price footer.
 */
@Preview(device = "spec:parent=pixel_5,navigation=buttons")
@Composable
private fun Preview_TariffAdvantagesTable() {
    PromTheme {
        TariffAdvantagesTable(
            onInfoClicked = {},
            tariffType = TariffComparableUIModel.SpecialTariff(
                totalPrice = "2400",
                placingProductsPrice = "200",
                productsAmount = "300",
                name = "Вашого розміру",
                promotionPrice = "15 000 грн",
                id = 132,
                expiredDate = ""
            )
        )
    }
}
