/*
 * Maps a ProductDetailsTranslationUkrDescriptionEvent to the Firebase event
 * product_details_translation_ukr_desc. The event's company, user, package and product values are
 * copied into one FAEvent as strings, and the inherited trySendEvent sends it through the
 * constructor-supplied firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUkrDescriptionEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationUkrDescriptionEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsTranslationUkrDescriptionEvent> {

    /**
     * The parameter keys and their order are the same as in every other product detail sender in
     * this package.
     */
    override fun sendEvent(event: ProductDetailsTranslationUkrDescriptionEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }

    companion object {
        private const val EVENT_NAME = "product_details_translation_ukr_desc"
    }
}
