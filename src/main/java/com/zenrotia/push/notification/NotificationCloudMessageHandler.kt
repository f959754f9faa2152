/*
 * Routes notifications to the first NotificationPush in supportedPushes whose canHandle accepts
 * them. A Firebase RemoteMessage is shown as a notification, while a string map or Bundle yields
 * route data. List order sets priority, and when no push matches, nothing is shown and null is
 * returned.
 */
package com.zenrotia.push.notification

import android.content.Context
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage
import com.zenrotia.push.PushMessage
import com.zenrotia.push.notification.base.NotificationPush
import com.zenrotia.push.notification.base.NotificationPushRouteData

class NotificationCloudMessageHandler(
    private val supportedPushes: List<NotificationPush<*>>
) {

    fun handleNotificationRemoteMessage(context: Context, remoteMessage: RemoteMessage) {
        val message = mapRemoteMessageToPushMessage(remoteMessage)
        val push = supportedPushes.firstOrNull { it.canHandle(message) }
        push?.showNotification(context, message)
    }

    fun extractRouteData(bundleData: Map<String, String>): NotificationPushRouteData? {
        // Title and body are blank because only a data map is given, and the pushes here read only
        // data.
        val message = PushMessage("", "", bundleData)
        val push = supportedPushes.firstOrNull { it.canHandle(message) }
        return push?.extractRouteData(message)
    }

    fun extractRouteDataFromBundle(bundle: Bundle): NotificationPushRouteData? {
        val push = supportedPushes.firstOrNull { it.canHandle(bundle) }
        return push?.extractRouteData(bundle)
    }

    private fun mapRemoteMessageToPushMessage(remoteMessage: RemoteMessage) = PushMessage(
        title = remoteMessage.notification?.title,
        body = remoteMessage.notification?.body,
        data = remoteMessage.data
    )
}
