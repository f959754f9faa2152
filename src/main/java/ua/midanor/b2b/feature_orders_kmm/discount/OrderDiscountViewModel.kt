/*
 * Adapts the discount store to the UI as a view model. The store's states and labels pass through
 * unchanged as flows, and each UI event is forwarded to the store as an intent.
 */
package ua.midanor.b2b.feature_orders_kmm.discount

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountIntent
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountLabel
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountState
import ua.midanor.b2b.feature_orders_kmm.discount.mvi.OrderDiscountStore

class OrderDiscountViewModel(
    private val store: OrderDiscountStore
) : BaseViewModel<OrderDiscountIntent, OrderDiscountState, OrderDiscountLabel>() {

    override val viewState: Flow<OrderDiscountState> = store.states

    override val actions: Flow<OrderDiscountLabel> = store.labels

    /**
     * Events go straight to the store, which decides any state change or label that follows.
     */
    override fun obtainEvent(event: OrderDiscountIntent) {
        store.accept(event)
    }
}
