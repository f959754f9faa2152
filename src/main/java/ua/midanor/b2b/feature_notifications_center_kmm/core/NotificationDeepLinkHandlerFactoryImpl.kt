/*
 * Builds the chat and order handlers for one host. The list order decides which handler wins when
 * a caller picks the last match.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

class NotificationDeepLinkHandlerFactoryImpl(
    private val appScheme: String,
) : NotificationDeepLinkHandlerFactory {

    override fun create(): List<NotificationDeepLinkHandler> {
        return listOf(
            ChatDetailsNotificationDeepLinkHandler(appScheme),
            OrderDetailsNotificationDeepLinkHandler(appScheme)
        )
    }

}
