/*
 * Function object that inflates ActivityOrderDeliveryInfoBinding from a LayoutInflater, so it can
 * stand wherever a (LayoutInflater) -> binding lambda is expected.
 */
package com.zenrotia.ui.orders.delivery

import android.view.LayoutInflater
import com.zenrotia.databinding.ActivityOrderDeliveryInfoBinding

internal object OrderDeliveryInfoBindingInflater:  (LayoutInflater) -> ActivityOrderDeliveryInfoBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityOrderDeliveryInfoBinding =
        ActivityOrderDeliveryInfoBinding.inflate(layoutInflater)
}
