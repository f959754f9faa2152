/*
 * Actions the store's bootstrapper sends to the executor. Each one mirrors one OrderDetailsPayload
 * variant, and Create maps to Init.
 */
package ua.midanor.b2b.feature_orders_kmm.details.store

sealed class OrderDetailsStoreAction {
    data object Init: OrderDetailsStoreAction()
    data class Load(val orderId: Long) : OrderDetailsStoreAction()
    data class CreateFromChat(val productId: Long, val clientId: Long) : OrderDetailsStoreAction()
    data class CreateFromClient(val clientId: Long) : OrderDetailsStoreAction()
}
