/*
 * Adapts the shop view model into a function type, passing each intent unchanged to obtainEvent.
 */
package com.zenrotia.ui.shop.composables

import com.zenrotia.ui.shop.ShopViewModel
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopIntent

class ShopIntentDispatcher(private val viewModel: ShopViewModel) : (ShopIntent) -> Unit {

    override fun invoke(intent: ShopIntent) {
        viewModel.obtainEvent(intent)
    }

}
