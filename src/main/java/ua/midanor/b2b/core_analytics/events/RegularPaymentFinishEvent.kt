/*
 * A data class that forwards companyId, token and packageType, in that order, to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class RegularPaymentFinishEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
