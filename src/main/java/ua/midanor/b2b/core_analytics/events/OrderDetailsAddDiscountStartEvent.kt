package ua.midanor.b2b.core_analytics.events

/**
 * Event for "Додати знижку" button clicks on order details screen
 * Tracks when users click to add discount to an order
 */
class OrderDetailsAddDiscountStartEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
