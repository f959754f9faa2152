/*
 * Sealed marker type for the blocks that make up the orders list.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

sealed interface OrdersListBlock
