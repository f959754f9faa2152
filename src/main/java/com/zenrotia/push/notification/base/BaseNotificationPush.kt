/*
 * Shared notification display for push types: subclasses supply extractRouteData, and
 * showNotification turns a PushMessage into a system notification whose tap intent is built by
 * MainActivity from that route data. Channel, icon, colour and channel description come from app
 * resources, not from the message.
 */
package com.zenrotia.push.notification.base

import android.content.Context
import android.content.Intent

import com.zenrotia.R
import com.zenrotia.push.PushMessage
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.utils.helpers.notifications.NotificationHelper
import com.zenrotia.utils.helpers.notifications.NotificationID

abstract class BaseNotificationPush<Route : NotificationPushRouteData> : NotificationPush<Route> {

    override fun showNotification(context: Context, pushMessage: PushMessage) {
        val notificationHelper = NotificationHelper(context)
        val channelId = context.getString(R.string.default_notification_channel_id)
        val defaultNotificationTitle = context.getString(R.string.app_name)
        val icon = R.drawable.ic_stat_onesignal_default
        val accentColor = R.color.colorPrimary
        // The tap intent is built from the subclass's extractRouteData result, so each push type
        // yields its own intent contents.
        val contentIntent: Intent =
            MainActivity.createIntentFromNotificationPushRouteData(context, extractRouteData(pushMessage))
        val notification = with(notificationHelper) {
            createNotification(
                title = pushMessage.title.takeIf { !it.isNullOrBlank() },
                message = pushMessage.body.takeIf { !it.isNullOrBlank() },
                channelId = channelId,
                icon = icon,
                color = accentColor,
                openIntent = contentIntent
            )
        }

        notificationHelper.showNotification(
            notification = notification,
            notificationId = NotificationID.generateId(),
            channelId = channelId,
            channelDescription = defaultNotificationTitle
        )
    }

    companion object {
        /**
         * Key strings kept in the companion, reachable from subclasses without an instance.
         */
        const val COMPANY_ID_KEY = "company_id"
        const val ES_INTERACTION_ID_KEY = "es_interaction_id"
    }
}
