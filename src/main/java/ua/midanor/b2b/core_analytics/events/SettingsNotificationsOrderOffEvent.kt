/*
 * A data class that hands the same three values, company id, token and package type, to
 * BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsOrderOffEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
