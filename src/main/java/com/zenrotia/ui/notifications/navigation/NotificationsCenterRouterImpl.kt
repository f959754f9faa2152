/*
 * Carries out the two navigation actions that the notifications center asks for, each started from
 * the caller's activity. Order notifications open OrderDetailsActivity through its intent factory
 * with a details payload. Chat notifications open a room by its id through RoomLauncher, with the
 * notifications center as the event source.
 */
package com.zenrotia.ui.notifications.navigation

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import ua.midanor.b2b.feature_notifications_center_kmm.navigation.NotificationsCenterRouter
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventSource
import ua.midanor.b2c.feature.chat.room.RoomLauncher
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload

class NotificationsCenterRouterImpl : NotificationsCenterRouter {
    override fun openOrderDetails(orderId: Long, activity: AppCompatActivity) {
        val orderDetailsPayload = OrderDetailsPayload.Details(orderId)
        OrderDetailsActivity
            .newIntent(activity, orderDetailsPayload)
            .apply {
                // With SINGLE_TOP, an OrderDetailsActivity already at the top of the task is
                // reused and receives the intent through onNewIntent, instead of a second copy
                // being stacked.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            .run(activity::startActivity)
    }

    override fun openChatRoom(roomId: String, activity: AppCompatActivity) {
        // The payload is tagged NOTIFICATIONS_CENTER so that chat analytics record where the room
        // was opened from.
        RoomPayload.WithId(roomId, ChatPageEventSource.NOTIFICATIONS_CENTER).run {
            RoomLauncher.invoke().openRoom(activity, this)
        }
    }
}
