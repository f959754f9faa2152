/*
 * An index callback that does nothing, for callers that require one.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

val OrdersListContentIndexCallback: (Int) -> Unit = {}
