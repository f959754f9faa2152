/*
 * Carries a company id, a Long token and a package type, each handed unchanged to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class RegularPaymentStartEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
