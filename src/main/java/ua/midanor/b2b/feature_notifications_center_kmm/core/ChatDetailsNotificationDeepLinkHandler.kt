/*
 * Recognises chat links under the given host and pulls the optional room id from them into a map
 * under ROOM_ID_KEY.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import kotlin.text.Regex

class ChatDetailsNotificationDeepLinkHandler(
    appScheme: String
) : NotificationDeepLinkHandler() {

    private val deepLinkRegex = "https?://$appScheme/cms/chat/?([0-9a-z-]+)?.*"

    override fun getDeepLinkRegex(): String {
        return deepLinkRegex
    }

    override fun extract(url: String): Map<String, String> {
        return buildMap {
            val roomId = Regex(deepLinkRegex)
                .matchEntire(url)
                ?.groupValues
                ?.getOrNull(1)
            roomId?.let {
                put(NotificationCenterConstants.ROOM_ID_KEY, it)
            }
        }
    }

}
