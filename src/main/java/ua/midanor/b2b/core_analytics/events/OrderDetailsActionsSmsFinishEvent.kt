/*
 * SMS-finish event for an order that keeps the template string and passes the other fields to
 * BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

class OrderDetailsActionsSmsFinishEvent(
    val orderId: Long,
    val companyId: Long,
    val token: Long,
    val packageType: String,
    val template: String,
) : BaseAppEvent(companyId, token, packageType)
