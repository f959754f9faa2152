/*
 * Two screen kinds; their entry order sets the indices getScreenTypeByIndex maps.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.models

internal enum class ScreenType {
    CHATS, NOTIFICATIONS
}
