package ua.midanor.b2b.core_analytics.events

/**
 * Event for "Змінити оплату" button click on order details screen
 */
class OrderDetailsPaymentChangeEvent(
    val payment: String,
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
