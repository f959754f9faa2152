/*
 * Binds each paid package to a card row: image, a rebuilt list of feature lines with available or
 * unavailable icons, price and balance texts, and a buy button that hands the package id and title
 * to the constructor's callback. The order price text is split on line breaks and shown as a plain
 * price above a gray struck-through one.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import com.zenrotia.R
import com.zenrotia.databinding.ItemTariffDetailsBinding
import com.zenrotia.databinding.ItemTariffPackageBinding
import com.zenrotia.utils.extensions.loadWithGlide
import ua.midanor.b2b.core_ui.adapter.BaseBindingRvAdapter
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class NewTariffAdapter(
    private val onBuyClickListener: (packageID: Int, title: String) -> Unit
) : BaseBindingRvAdapter<PaidPackageViewModel, ItemTariffPackageBinding>() {

    override fun getLayoutId(): Int = R.layout.item_tariff_package

    override fun onBindViewBinding(binding: ItemTariffPackageBinding, position: Int) {
        val item = getItem(position) ?: return

        val context = binding.root.context
        binding.ivTariff.loadWithGlide(item.image)

        // Recycled rows still hold the previous item's feature views; without clearing, features
        // would pile up.
        binding.llTariffDetails.removeAllViews()
        item.features.forEach {
            val tariffDetailsBinding = ItemTariffDetailsBinding.inflate(LayoutInflater.from(context))
            // A null availability counts as unavailable and shows the cross icon.
            val icon = if (it.isAvailable == true) R.drawable.ic_check_8 else R.drawable.ic_cross_8
            tariffDetailsBinding.tvTitle.text = it.title
            tariffDetailsBinding.ivIsAvailable.setImageResource(icon)
            binding.llTariffDetails.addView(tariffDetailsBinding.root)
        }

        // A missing price goes through the formatter as empty text instead of skipping it.
        val orderPrice = (item.orderPrice ?: "").formatOrderPrice(context) ?: ""
        binding.tvTotalPrice.text = item.priceTitle
        binding.tvPriceValue.text = orderPrice
        binding.tvBalanceValue.text = item.balans
        // Reset on every bind so a recycled button reports this item's id and title.
        binding.btnBuy.setOnClickListener { onBuyClickListener.invoke(item.packageID, item.title) }
    }

    // First line is shown as is, last line below it struck through in gray
    private fun String.formatOrderPrice(context: Context): SpannedString? {

        // Middle lines are ignored; with no line break both values are the whole string, so the
        // same amount appears twice, the second struck through. E.g. "100\n80" shows 100 plain and
        // 80 struck.
        val newPrice = split("\n").lastOrNull() ?: return null
        val oldPrice = split("\n").firstOrNull() ?: return null

        val newPriceText = context.getString(R.string.new_tariff_packages_amount_format, oldPrice)
        val oldPriceText = context.getString(R.string.new_tariff_packages_amount_format, newPrice)

        val disabledColor = context.getCompatColor(R.color.text_color_gray)
        val strikethroughText = SpannableString(oldPriceText).apply {
            setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(disabledColor), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val priceBuilder = SpannableStringBuilder()
        priceBuilder.append(newPriceText)
        priceBuilder.append('\n')
        priceBuilder.append(strikethroughText)
        return SpannedString(priceBuilder)
    }

}
