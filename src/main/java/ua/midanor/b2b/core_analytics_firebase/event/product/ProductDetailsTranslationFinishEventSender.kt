/*
 * Sends product_details_translation_finish to Firebase for a ProductDetailsTranslationFinishEvent.
 * It follows the same steps as the other product senders: it builds an FAEvent, copies four string
 * fields into it, and passes it to trySendEvent, which reads the SDK from firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationFinishEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationFinishEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsTranslationFinishEvent> {

    /**
     * The value put under the key token is the event's userId, not a separate token field.
     */
    override fun sendEvent(event: ProductDetailsTranslationFinishEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }

    companion object {
        private const val EVENT_NAME = "product_details_translation_finish"
    }
}
