package ua.midanor.b2b.core_analytics.events

/**
 * Event for "Доставка" button click on order details screen
 */
class OrderDetailsDeliveryEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
