/*
 * Wraps the shop view model as a no-argument callback that sends the log-out confirm intent.
 */
package com.zenrotia.ui.shop.composables

import com.zenrotia.ui.shop.ShopViewModel
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopIntent

class LogOutConfirmAction(private val viewModel: ShopViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.obtainEvent(ShopIntent.LogOutConfirm)
    }
}
