package ua.midanor.b2b.core_analytics.events

/**
 * Event for TTN (tracking number) copy button click on order details screen
 */
class OrderDetailsTTNCopyEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
