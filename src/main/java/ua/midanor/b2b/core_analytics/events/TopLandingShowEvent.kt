/*
 * Forwards companyId, token and packageType, in that order, to the BaseAppEvent constructor as
 * well.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingShowEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
