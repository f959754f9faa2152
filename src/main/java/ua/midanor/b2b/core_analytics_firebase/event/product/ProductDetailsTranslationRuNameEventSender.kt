/*
 * Reports a Russian name translation step as the Firebase event
 * product_details_translation_ru_name. It carries the company, user, package and product strings
 * from the event, and the base type's trySendEvent sends it through the SDK held in
 * firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuNameEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationRuNameEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsTranslationRuNameEvent> {

    /**
     * Only the fixed event name differs from the sibling product senders; the four key-to-field
     * pairs are the same.
     */
    override fun sendEvent(event: ProductDetailsTranslationRuNameEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }

    companion object {
        private const val EVENT_NAME = "product_details_translation_ru_name"
    }
}
