/*
 * Sends product_details_add_image_start to Firebase when adding an image begins, with the same
 * four parameters as the add-image sender. The event is built from the incoming event's fields and
 * passed to trySendEvent from FirebaseEventSender, using the constructor's firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageStartEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsAddImageStartEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsAddImageStartEvent> {

    /**
     * The key mapping is company_id from companyId, token from userId, package from typeOfPackage
     * and product_id from productId.
     */
    override fun sendEvent(event: ProductDetailsAddImageStartEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }
    companion object {
        private const val EVENT_NAME = "product_details_add_image_start"
    }
}
