/*
 * Forwards company id, token and package type to BaseAppEvent, and as a data class it also gets
 * copy and componentN.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsOrderOnEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
