/*
 * A data class that passes its company id, token and package type unchanged to the BaseAppEvent
 * constructor.
 */
package ua.midanor.b2b.core_analytics.events

data class RegularPaymentDetailsDeleteEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
