/*
 * Discount-finish event for an order that passes company id, token and package type to
 * BaseAppEvent and keeps the discount kind.
 */
package ua.midanor.b2b.core_analytics.events

class OrderDetailsAddDiscountFinishEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val discountType: DiscountType,
) : BaseAppEvent(companyId, token, packageType) {
    /**
     * Each constant's value is its lowercase text, "value" or "percent".
     */
    enum class DiscountType(val value: String) {
        VALUE("value"),
        PERCENT("percent")
    }

}
