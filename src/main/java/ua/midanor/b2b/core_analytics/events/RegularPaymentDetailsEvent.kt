/*
 * Forwards its company id, token and package type to BaseAppEvent, and data class equals compares
 * those three values.
 */
package ua.midanor.b2b.core_analytics.events

data class RegularPaymentDetailsEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
