/*
 * Two instances with equal companyId, token and packageType compare equal and share a hash code.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingSellerEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
