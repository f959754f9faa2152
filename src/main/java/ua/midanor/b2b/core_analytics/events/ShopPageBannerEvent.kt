/*
 * A plain class, unlike the data-class events, so it gets no generated equals or copy, but it
 * passes the same three values to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

class ShopPageBannerEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
