/*
 * Names the MVIKotlin Store that takes ClientOrdersListIntent values, holds ClientOrdersListState
 * and emits ClientOrderListEffect labels.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi

import com.arkivanov.mvikotlin.core.store.Store
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.models.ClientOrderListEffect

typealias ClientOrdersListStore = Store<ClientOrdersListIntent, ClientOrdersListState, ClientOrderListEffect>
