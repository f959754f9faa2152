/*
 * Interface for sending analytics events when order requisites go out by SMS or email.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.analytics

interface OrderSendRequisitesAnalyticsDelegate {
    fun sendSmsStartEvent(orderId: Long)
    fun sendEmailStartEvent(orderId: Long)
    fun sendSmsFinishEvent(orderId: Long, template: String)
    fun sendEmailFinishEvent(orderId: Long, template: String)
}
