/*
 * Gives the three-parameter order-history store type one short name within this module.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

import com.arkivanov.mvikotlin.core.store.Store

internal typealias OrderHistoryStore = Store<OrderHistoryIntent, OrderHistoryState, OrderHistoryLabel>
