/*
 * A data class that passes companyId, token and packageType, in that order, to the BaseAppEvent
 * constructor.
 */
package ua.midanor.b2b.core_analytics.events

data class ShopEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
