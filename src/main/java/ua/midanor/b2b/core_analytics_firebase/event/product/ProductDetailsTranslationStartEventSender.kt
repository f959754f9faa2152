/*
 * Sends product_details_translation_start to Firebase when a product translation begins. One
 * FAEvent is built with four string parameters read from the event, then passed to trySendEvent
 * from FirebaseEventSender, which uses the SDK given to the constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationStartEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsTranslationStartEvent> {

    /**
     * As in the other product senders, userId is stored under the key token and typeOfPackage
     * under package.
     */
    override fun sendEvent(event: ProductDetailsTranslationStartEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }

    companion object {
        private const val EVENT_NAME = "product_details_translation_start"
    }
}
