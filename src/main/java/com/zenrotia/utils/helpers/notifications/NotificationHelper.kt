/*
 * Wraps NotificationManagerCompat to build, post, cancel and check notifications for one Context.
 * createNotification assembles a Notification through NotificationCompat.Builder from an optional
 * title, colour, tap intent, action, progress and persistence flag; showNotification then posts it
 * under an id, first creating the channel with high importance, lights and vibration on Android O
 * and later if it does not exist yet. areNotificationsEnabled combines the app-level switch with a
 * scan for any channel the user has blocked.
 */
package com.zenrotia.utils.helpers.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Random
import ua.midanor.b2b.core_ui.extensions.getCompatColor

class NotificationHelper(private val context: Context) {
    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    fun showNotification(
        notification: Notification,
        notificationId: Int,
        channelId: String,
        channelDescription: String? = null
    ) {
        // A channel is created once per id; an existing channel keeps its own settings, since
        // importance, lights and vibration set here apply only at creation. Below O there are no
        // channels and the notification is posted directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channel = notificationManagerCompat.getNotificationChannel(channelId)
            if (channel == null) {
                // channelDescription is passed as the channel's name argument.
                channel = NotificationChannel(
                    channelId,
                    channelDescription,
                    NotificationManager.IMPORTANCE_HIGH // здесь настраиваем важность уведомления
                )
                channel.enableLights(true)
                channel.lightColor = Color.GREEN
                channel.enableVibration(true)
                notificationManagerCompat.createNotificationChannel(channel)
            }
        }
        // Posting with an id that is already shown replaces that notification.
        notificationManagerCompat.notify(notificationId, notification)
    }

    fun createNotification(
        title: String? = null,
        message: String? = null,
        channelId: String,
        icon: Int,
        color: Int? = null,
        openIntent: Intent? = null,
        progress: NotificationProgress? = null,
        isEnableSoundAndVibrate: Boolean = true,
        action: ActionData? = null,
        isPermanent: Boolean = false,
        priority: Int = NotificationCompat.PRIORITY_HIGH
    ): Notification {
        // isPermanent makes the notification ongoing and stops it being dismissed on tap;
        // otherwise tapping removes it. On O and later the channelId must match the channel that
        // showNotification creates for those channel settings to apply.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(icon)
            .setContentText(message)
            .setWhen(System.currentTimeMillis())
            .setPriority(priority)
            .setAutoCancel(!isPermanent)
            .setOngoing(isPermanent)
        title?.let { builder.setContentTitle(it) }

        // set notification sound and vibrate
        if (isEnableSoundAndVibrate) {
            // On O and later sound and vibration come from the channel, so these defaults affect
            // only older versions.
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
        }
        // set notification color
        color?.let { builder.color = context.getCompatColor(it) }

        // set notification action
        openIntent?.let {
            // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does
            // not overwrite the extras of another notification's intent; FLAG_IMMUTABLE is
            // required from Android S.
            val pendingIntent = PendingIntent.getActivity(
                context, Random().nextInt(), it,
                if (SDK_INT >= S)
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setContentIntent(pendingIntent)
            // The action button reuses the tap PendingIntent, so it appears only when openIntent
            // is set and opens the same target.
            action?.let {
                builder.addAction(
                    it.icon,
                    context.getString(it.label),
                    pendingIntent
                )
            }
        }

        // set notification progress
        progress?.let {
            builder.setProgress(
                it.max,
                it.progress,
                it.indeterminate
            )
        }

        val notification = builder.build()

        return notification
    }


    fun removeAllNotifications(){
        notificationManagerCompat.cancelAll()
    }

    fun removeNotification(notificationId: Int){
        notificationManagerCompat.cancel(notificationId)
    }

    /**
     * Returns false if notifications are off app-wide or, on O and later, if any single channel
     * has importance NONE, even when other channels are enabled.
     */
    fun areNotificationsEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled() &&
                !(SDK_INT >= Build.VERSION_CODES.O && notificationManagerCompat.notificationChannels.firstOrNull {
                    it.importance == NotificationManager.IMPORTANCE_NONE
                } != null)
    }

    /**
     * With indeterminate true the bar animates without using max and progress.
     */
    class NotificationProgress(val max: Int, val progress: Int, val indeterminate: Boolean = false)
    /**
     * label is a string resource resolved in createNotification.
     */
    class ActionData(val icon: Int, @StringRes val label: Int)
}
