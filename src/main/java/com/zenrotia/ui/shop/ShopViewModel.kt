/*
 * Adapts an MVIKotlin store to BaseViewModel. Intents go into the store through obtainEvent, and
 * the store's states and labels come out as flows for the UI to collect.
 */
package com.zenrotia.ui.shop

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopIntent
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopLabel
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopState
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopStoreFactory

class ShopViewModel(shopStoreFactory: ShopStoreFactory) :
    BaseViewModel<ShopIntent, ShopState, ShopLabel>() {

    /**
     * One store per view model, created at construction and kept until onCleared.
     */
    private val store: Store<ShopIntent, ShopState, ShopLabel> = shopStoreFactory.create()

    override val viewState: Flow<ShopState> = store.states

    override val actions: Flow<ShopLabel> = store.labels

    override fun obtainEvent(event: ShopIntent) {
        store.accept(event)
    }

    override fun onCleared() {
        // Stops the store when the view model is cleared, so it does not keep running after the
        // screen is gone.
        store.dispose()
        super.onCleared()
    }

}
