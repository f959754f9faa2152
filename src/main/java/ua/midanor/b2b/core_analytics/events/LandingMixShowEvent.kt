/*
 * Landing show event that passes its company id, token and package type to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

class LandingMixShowEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
