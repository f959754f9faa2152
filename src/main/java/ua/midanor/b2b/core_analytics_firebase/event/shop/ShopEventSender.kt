/*
 * Ties ShopEvent to its event name through BaseAppEventSender. The base class gets the SDK and
 * that name and carries all the sending behaviour.
 */
package ua.midanor.b2b.core_analytics_firebase.event.shop

import ua.midanor.b2b.core_analytics.events.ShopEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

internal class ShopEventSender(
    firebaseSDK: FirebaseSDK
) : BaseAppEventSender<ShopEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "shop_page"
    }
}
