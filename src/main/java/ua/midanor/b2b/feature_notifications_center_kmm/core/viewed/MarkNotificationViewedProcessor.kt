/*
 * Contract for marking an order notification as viewed.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core.viewed

interface MarkNotificationViewedProcessor {
    fun markOrderNotificationViewed(orderId: Long)
}
