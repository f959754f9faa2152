/*
 * Binds each paid package to a tariff card. Price fields arrive as text, are cut down to their
 * leading number, parsed, and re-formatted as whole numbers with spaced thousands. The total price
 * shows a large bold figure with a smaller currency suffix. The order price and the balance each
 * show a bold figure followed by currency text. When isSatu() returns true, the goods count shows
 * fixed text and the price and balance views are hidden. The buy button passes the package id and
 * title to the callback given at construction.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.v2.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import androidx.core.text.inSpans

import com.zenrotia.R
import com.zenrotia.databinding.ItemTariffPackgeV2Binding
import com.zenrotia.utils.gone
import com.zenrotia.utils.isSatu

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import ua.midanor.b2b.core_ui.adapter.BaseBindingRvAdapter
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class NewTariffAdapterV2 constructor(private val onBuyClickListener: (Int, String) -> Unit) :
    BaseBindingRvAdapter<PaidPackageViewModel, ItemTariffPackgeV2Binding>() {
    override fun onBindViewBinding(binding: ItemTariffPackgeV2Binding, position: Int) {
        // Nothing is bound when getItem returns null.
        getItem(position)?.let { model ->
            val ctx = binding.root.context
            // Only the first line counts: "1500\nmonthly" trims to 1500.0, and unparsable text
            // gives null, which is later shown as "0".
            val orderPrice = model.orderPrice
                ?.split("\n")?.firstOrNull()?.trim()?.toDoubleOrNull()

            // Only the text before the currency word is kept, so "2400 грн" yields "2400" and then
            // 2400.0.
            val priceTitleString = model.priceTitle
                ?.split("грн")?.firstOrNull()?.trim()

            val priceTitleDouble = priceTitleString?.toDoubleOrNull()

            val balanceString = model.balans
                ?.split("грн")?.firstOrNull()?.trim()

            val balance = balanceString?.toDoubleOrNull()

            val totalPrice = doubleToStringNoDecimal(priceTitleDouble)

            binding.tvTitle.text = model.title
            binding.tvGoodsCount.text = ctx.getString(
                R.string.new_tariff_packages_goods_format,
                if (isSatu()) {
                    "10000"
                } else {
                    model.numProducts?.toString() ?: ""
                }
            )
            binding.tvTotalPrice.text = ctx.formatTotalPrice(totalPrice)

            val priceValueText = SpannableStringBuilder().apply {
                // Додаємо текст, застосовуємо жирний
                inSpans(StyleSpan(Typeface.BOLD)) { append(doubleToStringNoDecimal(orderPrice)) }
                // Пробіл
                append(" ")
                // Додаємо текст з літерою "грн"
                append(ctx.getString(R.string.new_tariff_currency_text))
            }
            binding.tvPriceValue.text = SpannedString(priceValueText)

            val balanceValueText = SpannableStringBuilder().apply {
                // Додаємо текст, застосовуємо жирний
                inSpans(StyleSpan(Typeface.BOLD)) { append(doubleToStringNoDecimal(balance)) }
                // Пробіл
                append(" ")
                // Додаємо текст з літерою "грн"
                append("грн")
            }
            binding.tvBalanceValue.text = SpannedString(balanceValueText)

            if (isSatu()) {
                binding.tvPrice.gone()
                binding.tvBalance.gone()
                binding.tvPriceValue.gone()
                binding.tvBalanceValue.gone()
            }

            // The callback receives packageID first and title second, the same order in which
            // onBuyTariffClicked takes its id and title.
            binding.btnBuy.setOnClickListener {
                onBuyClickListener.invoke(model.packageID, model.title)
            }
        }
    }

    /**
     * Null maps to "0". Any other value is rounded to a whole number with a space as the grouping
     * separator, so 12345.6 becomes "12 346". English symbols keep the digits and pattern
     * characters fixed whatever the device locale is.
     */
    private fun doubleToStringNoDecimal(d: Double?, format: String = "#,##0"): String {
        if (d == null) {
            return "0"
        }
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.groupingSeparator = ' '
        return DecimalFormat(format, symbols).format(d)
    }

    private fun Context.formatTotalPrice(price: String): SpannedString {
        // Both dimensions are resolved to pixels, which matches the pixel unit AbsoluteSizeSpan
        // uses by default.
        val largeSize = resources.getDimensionPixelSize(R.dimen.new_tariff_packages_total_price_size)
        val defaultSize = resources.getDimensionPixelSize(R.dimen.new_tariff_packages_default_text_size)

        val largeText = SpannableString(price)
        largeText.setSpan(
            AbsoluteSizeSpan(largeSize),
            0,
            price.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )


        val defaultTextSize = AbsoluteSizeSpan(defaultSize)

        // Текст з літерою "грн"
        val smallText = SpannableString("грн")
        // The end index 3 is the length of the three-letter suffix, so the span covers it exactly.
        smallText.setSpan(defaultTextSize, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Побудова результату
        val spannableStringBuilder = SpannableStringBuilder().apply {
            // Bold wraps the figure that already has its size span, so the number ends up both
            // large and bold, while the suffix keeps the default size and weight.
            inSpans(StyleSpan(Typeface.BOLD)) { append(largeText) }
            append(" ")
            append(smallText)
        }

        return SpannedString(spannableStringBuilder)
    }

    override fun getLayoutId(): Int = R.layout.item_tariff_packge_v2
}
