/*
 * Passes its three constructor values unchanged and in the same order to the BaseAppEvent
 * constructor.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingProductsEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
