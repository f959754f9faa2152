/*
 * A data class whose three constructor values also feed BaseAppEvent, with equality decided by
 * those values.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsMessagesOffEvent(
    val companyId: Long,
    val token: Long,
    val packageType: String
) : BaseAppEvent(companyId, token, packageType)
