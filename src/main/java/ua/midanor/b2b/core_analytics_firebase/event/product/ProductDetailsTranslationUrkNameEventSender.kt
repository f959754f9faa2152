/*
 * Reports a Ukrainian name translation step for a ProductDetailsTranslationUrkNameEvent. It builds
 * a Firebase event named product_details_translation_ukr_name with four string parameters from the
 * event and hands it to trySendEvent, which uses the SDK held in firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsTranslationUrkNameEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsTranslationUrkNameEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsTranslationUrkNameEvent> {

    /**
     * The userId value is sent under the key token, and the product identifier is sent under
     * product_id.
     */
    override fun sendEvent(event: ProductDetailsTranslationUrkNameEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }

    companion object {
        private const val EVENT_NAME = "product_details_translation_ukr_name"
    }
}
