/*
 * Gives BaseAppEventSender the FirebaseSDK and the fixed event name shop_page_banner for
 * ShopPageBannerEvent; nothing else is defined here.
 */
package ua.midanor.b2b.core_analytics_firebase.event.year_results

import ua.midanor.b2b.core_analytics.events.ShopPageBannerEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ShopPageBannerEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<ShopPageBannerEvent>(firebaseSDK, EVENT_NAME) {

    companion object {
        private const val EVENT_NAME = "shop_page_banner"
    }
}
