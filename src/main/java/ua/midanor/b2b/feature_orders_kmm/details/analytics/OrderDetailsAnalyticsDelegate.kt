/*
 * Declares the analytics calls that an order details screen can report. There is one method per
 * user action or screen event, and each is keyed by the order's id except copying an order.
 * Callers invoke these methods, and an implementation decides what, if anything, is sent.
 */
package ua.midanor.b2b.feature_orders_kmm.details.analytics

import ua.midanor.b2b.core_analytics.events.OrderDetailsAddDiscountFinishEvent
import ua.midanor.b2b.core_analytics.events.OrderDetailsChangeProductQuantityEvent

interface OrderDetailsAnalyticsDelegate {
    fun sendScreenStartEvent(orderId: Long)
    fun sendDeliveryAnalyticsEvent(orderId: Long)
    fun sendAddDiscountStartEvent(orderId: Long)
    fun sendAddDiscountFinishEvent(orderId: Long, discountType: OrderDetailsAddDiscountFinishEvent.DiscountType)
    fun sendOpenHistoryEvent(orderId: Long)
    fun sendFreeDeliveryExpandEvent(orderId: Long)
    fun sendCopyTTNEvent(orderId: Long)
    /**
     * Takes no order id, so the event it produces carries no order reference.
     */
    fun sendCopyOrderEvent()
    fun sendSaveOrderEvent(orderId: Long)
    fun sendProductsQuantityEvent(orderId: Long, quantityType: OrderDetailsChangeProductQuantityEvent.QuantityType)
    fun sendProductRemovedEvent(orderId: Long)
    fun sendAddProductStartEvent(orderId: Long)
    fun sendAddProductFinishEvent(orderId: Long)
    fun sendPaymentChangedEvent(orderId: Long, paymentType: String)
    fun sendWhatsAppEvent(orderId: Long)
    fun sendViberEvent(orderId: Long)
    fun sendCallEvent(orderId: Long)
}
