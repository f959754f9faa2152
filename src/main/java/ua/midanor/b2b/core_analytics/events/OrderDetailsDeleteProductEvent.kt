package ua.midanor.b2b.core_analytics.events

/**
 * Event for deleting products from an order
 */
class OrderDetailsDeleteProductEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
