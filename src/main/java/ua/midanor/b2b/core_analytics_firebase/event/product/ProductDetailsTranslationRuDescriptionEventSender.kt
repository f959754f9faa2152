/*
 * Maps a ProductDetailsTranslationRuDescriptionEvent to the Firebase event
 * product_details_translation_ru_desc. Four event fields become string parameters on one FAEvent,
 * which goes to the inherited trySendEvent, and the SDK is supplied through the constructor
 * property firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationRuDescriptionEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationRuDescriptionEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsTranslationRuDescriptionEvent> {

    /**
     * The parameters are added in a fixed order: company_id, token from userId, package from
     * typeOfPackage, then product_id.
     */
    override fun sendEvent(event: ProductDetailsTranslationRuDescriptionEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }

    companion object {
        private const val EVENT_NAME = "product_details_translation_ru_desc"
    }
}
