/*
 * Parcelable route data for one chat room; type defaults to "chat", as the chat push never reads a
 * type from the message.
 */
package com.zenrotia.push.notification

import com.zenrotia.push.notification.base.NotificationPushRouteData
import kotlinx.parcelize.Parcelize

@Parcelize
class ChatDetailsNotificationPushRouteData(
    val roomId: String,
    override val companyId: String?,
    override val esInteractionId: String?,
    override val type: String = "chat",
) : NotificationPushRouteData
