/*
 * Email-start event for an order that passes company id, token and package type to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

class OrderDetailsActionsEmailStartEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
