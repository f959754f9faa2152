/*
 * Sealed marker type for the entries within the orders list.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

sealed interface OrdersListModel
