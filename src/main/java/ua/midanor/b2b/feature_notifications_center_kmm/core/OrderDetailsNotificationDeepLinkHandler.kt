/*
 * Recognises order edit links under the given host and puts the numeric order id into a map under
 * ORDER_ID_KEY.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

import kotlin.text.Regex

class OrderDetailsNotificationDeepLinkHandler(
    appScheme: String
) : NotificationDeepLinkHandler() {

    private val deepLinkRegex = "https?://$appScheme/cms/order/edit/(\\d+).*"

    override fun getDeepLinkRegex(): String {
        return deepLinkRegex
    }

    override fun extract(url: String): Map<String, String> {
        return buildMap {
            val orderId = Regex(deepLinkRegex)
                .matchEntire(url)
                ?.groupValues
                ?.getOrNull(1)
            orderId?.let {
                put(NotificationCenterConstants.ORDER_ID_KEY, it)
            }
        }
    }

}
