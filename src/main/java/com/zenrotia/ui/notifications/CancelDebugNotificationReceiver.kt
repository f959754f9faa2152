/*
 * Removes a notification when a broadcast carrying its id arrives, delegating the removal to
 * NotificationHelper. newIntent builds the matching intent that targets this receiver and stores
 * the id under the same private extra key that onReceive reads.
 */
package com.zenrotia.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zenrotia.utils.helpers.notifications.NotificationHelper

class CancelDebugNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The -1 default marks a missing extra. A null intent or an absent id returns early, so
        // nothing is removed, and an id that really is -1 is ignored too.
        val notificationId = intent
            ?.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
            .takeIf { it != -1 }
            ?: return
        context?.let { NotificationHelper(it).removeNotification(notificationId) }
    }

    companion object {
        private const val EXTRA_NOTIFICATION_ID = "notification_id"

        fun newIntent(context: Context, notificationId: Int): Intent =
            Intent(context, CancelDebugNotificationReceiver::class.java).apply {
                putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            }
    }

}
