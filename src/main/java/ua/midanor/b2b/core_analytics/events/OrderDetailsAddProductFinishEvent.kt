package ua.midanor.b2b.core_analytics.events

/**
 * Event for "Готово" button click or payment link copy on add products screen
 */
class OrderDetailsAddProductFinishEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
