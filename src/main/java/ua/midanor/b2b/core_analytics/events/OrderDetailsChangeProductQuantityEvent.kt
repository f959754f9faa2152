package ua.midanor.b2b.core_analytics.events

/**
 * Event for product quantity change on order details screen
 * Tracks when users increase or decrease product quantity
 */
class OrderDetailsChangeProductQuantityEvent(
    val quantity: QuantityType,
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType) {

    /**
     * Quantity change type
     */
    enum class QuantityType(val value: String) {
        /** User increased quantity */
        MORE("more"),

        /** User decreased quantity */
        LESS("less"),
    }
}
