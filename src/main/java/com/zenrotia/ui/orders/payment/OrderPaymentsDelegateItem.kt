/*
 * Binds one payment-option row in a list that holds mixed item types. It claims PaymentOptionModel
 * items and passes the click callback on to the base delegate.
 */
package com.zenrotia.ui.orders.payment

import com.bumptech.glide.Glide
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.PaymentOptionModel
import com.zenrotia.databinding.ItemPaymentBinding
import com.zenrotia.utils.extensions.setFont
import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate

class OrderPaymentsDelegateItem(onItemClicked: (PaymentOptionModel) -> Unit) :
    BaseItemDelegate<PaymentOptionModel, Any, ItemPaymentBinding>(
        ItemPaymentBinding::inflate,
        onItemClicked
    ) {

    override fun isCurrentItemType(item: Any) = item is PaymentOptionModel

    override fun onBindViewBinding(item: PaymentOptionModel, binding: ItemPaymentBinding) =
        with(binding) {
            // The checked option is set in medium weight and every other option in regular.
            if(item.isChecked)
                tvPayment.setFont(R.font.roboto_medium)
            else
                tvPayment.setFont(R.font.roboto_regular)
            tvPayment.text = item.name
            // A null or empty URL skips Glide; otherwise the empty drawable shows while loading
            // and on failure.
            if(item.image_url.isNullOrEmpty().not()){
                Glide.with(root.context).load(item.image_url).placeholder(R.drawable.empty)
                    .error(R.drawable.empty).into(ivPayment)
            }
            Unit
        }
}
