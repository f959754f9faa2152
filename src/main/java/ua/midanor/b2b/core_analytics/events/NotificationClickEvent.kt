/*
 * Notification click BaseEvent whose user id is a String, unlike the Long ids elsewhere.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class NotificationClickEvent(
    val notificationLabel: String,
    val companyId: Long,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
