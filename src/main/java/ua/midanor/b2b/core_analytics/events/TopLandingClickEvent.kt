/*
 * Carries companyId, token and packageType, and passes the same three values, in order, to
 * BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingClickEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
