/*
 * Contract for opening a chat room or order details from an activity.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.navigation

import androidx.appcompat.app.AppCompatActivity

interface NotificationsCenterRouter {
    fun openChatRoom(roomId: String, activity: AppCompatActivity)
    fun openOrderDetails(orderId: Long, activity: AppCompatActivity)
}
