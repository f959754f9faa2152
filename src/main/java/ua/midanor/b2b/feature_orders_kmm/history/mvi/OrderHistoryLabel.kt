/*
 * Label type for the history store; the executor here publishes none.
 */
package ua.midanor.b2b.feature_orders_kmm.history.mvi

sealed class OrderHistoryLabel
