package ua.midanor.b2b.core_analytics.events

/**
 * Event for clicking the "Call customer" button in header
 */
class OrderDetailsHeaderCallStartEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
