/*
 * Singleton function object that inflates the product details view binding from a LayoutInflater,
 * usable wherever a factory lambda of that shape is expected.
 */
package com.zenrotia.ui.goods.product

import android.view.LayoutInflater
import com.zenrotia.databinding.ActivityProductDetailsBinding

internal object ProductDetailsBindingInflater : (LayoutInflater) -> ActivityProductDetailsBinding {
    override fun invoke(inflater: LayoutInflater): ActivityProductDetailsBinding =
        ActivityProductDetailsBinding.inflate(inflater)
}
