package ua.midanor.b2b.core_analytics.events

/**
 * Event for BD banner click on order details screen
 */
class OrderDetailsBannerBdEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
