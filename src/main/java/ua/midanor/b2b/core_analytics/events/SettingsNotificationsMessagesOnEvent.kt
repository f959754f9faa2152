/*
 * Passes its company id, token and package type straight through to the BaseAppEvent constructor.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsMessagesOnEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
