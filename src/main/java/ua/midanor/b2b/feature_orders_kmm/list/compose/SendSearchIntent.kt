/*
 * Wraps the query text in a Search intent and passes it to the given event sink.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListIntent

fun sendSearchIntent(
    query: String,
    sendEvent: (OrdersListIntent) -> Unit
) {
    sendEvent.invoke(OrdersListIntent.Search(query))
}
