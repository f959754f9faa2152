/*
 * Binds one BalanceModel to a balance row and tells the delegation adapter which items it handles.
 * The title is shown through getUk. The amount is parsed to a double and shown with two decimals
 * plus " грн". The icon is loaded through Glide with the same empty drawable as placeholder and
 * error image, then tinted with the accent colour.
 */
package com.zenrotia.ui.payments.balance

import android.graphics.PorterDuff
import com.bumptech.glide.Glide
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.databinding.ItemBalanceBinding
import com.zenrotia.utils.getUk
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate
import ua.midanor.b2b.core_ui.extensions.getCompatColor

class BalanceInfoDelegateItem :
    BaseItemDelegate<BalanceModel, Any, ItemBalanceBinding>(ItemBalanceBinding::inflate) {

    override fun onBindViewBinding(
        item: BalanceModel, binding: ItemBalanceBinding
    ) {

        val context = binding.root.context
        binding.tvName.text = item.title.getUk()
        // %.2f uses the device's default locale, so an amount parsing to 12.5 shows as "12.50 грн"
        // or "12,50 грн" depending on locale.
        binding.tvSum.text = "${String.format("%.2f", item.amount.doubleFromString())} грн"
        Glide.with(context).load(item.image_url).placeholder(R.drawable.empty)
            .error(R.drawable.empty).into(binding.ivIcon)
        // SRC_IN keeps the icon's shape and alpha but replaces its colours, so every icon, the
        // placeholder included, appears in the accent colour.
        binding.ivIcon.setColorFilter(context.getCompatColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)

    }

    /**
     * Only BalanceModel items are routed to this delegate.
     */
    override fun isCurrentItemType(item: Any): Boolean {
        return item is BalanceModel
    }


}
