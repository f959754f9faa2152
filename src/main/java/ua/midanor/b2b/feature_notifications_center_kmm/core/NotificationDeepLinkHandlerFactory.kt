/*
 * Supplies the ordered list of deep link handlers to try against a notification link.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

interface NotificationDeepLinkHandlerFactory {
    fun create(): List<NotificationDeepLinkHandler>
}
