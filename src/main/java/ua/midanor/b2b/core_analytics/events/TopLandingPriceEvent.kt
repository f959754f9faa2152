/*
 * Holds companyId, token and packageType; as a data class, equality compares exactly these three
 * values.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingPriceEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
