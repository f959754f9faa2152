package ua.midanor.b2b.core_analytics.events

/**
 * Event for "Історія" button click on order details screen
 */
class OrderDetailsHistoryEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
