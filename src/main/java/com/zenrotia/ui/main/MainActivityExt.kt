/*
 * Builds and posts the debug-menu notification from MainActivity, using one generated ID as the
 * request code of both pending intents and as the notification ID. The cancel action is handed
 * that same ID, so it can dismiss this very notification.
 */
package com.zenrotia.ui.main

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zenrotia.R
import com.zenrotia.ui.debug.DebugActivity
import com.zenrotia.ui.notifications.CancelDebugNotificationReceiver
import com.zenrotia.utils.helpers.notifications.NotificationHelper
import com.zenrotia.utils.helpers.notifications.NotificationID

/**
 * Posts a silent, ongoing notification that opens the debug menu; its action removes it through
 * CancelDebugNotificationReceiver.
 */
fun MainActivity.showDebugMenuNotification() {
    val notificationId = NotificationID.generateId()
    val channelId = getString(R.string.default_notification_channel_id)
    // FLAG_IMMUTABLE is required for pending intents from Android 12 (API 31). FLAG_UPDATE_CURRENT
    // refreshes the extras of a matching pending intent that already exists.
    val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    val openDebugMenu = PendingIntent.getActivity(this, notificationId, Intent(this, DebugActivity::class.java), flags)
    // newIntent receives notificationId, which is how the receiver learns which notification to
    // remove.
    val cancel = PendingIntent.getBroadcast(
        this, notificationId, CancelDebugNotificationReceiver.newIntent(this, notificationId), flags
    )
    // Ongoing keeps the notification from being swiped away, so the hide action is the way to
    // remove it.
    val notification = NotificationCompat.Builder(this, channelId)
        .setSmallIcon(R.drawable.ic_stat_onesignal_default)
        .setContentTitle(getString(R.string.debug_menu_notification_title))
        .setContentIntent(openDebugMenu)
        .setOngoing(true)
        .setSilent(true)
        .addAction(0, getString(R.string.debug_menu_notification_hide), cancel)
        .build()
    NotificationHelper(this).showNotification(notification, notificationId, channelId, getString(R.string.app_name))
}
