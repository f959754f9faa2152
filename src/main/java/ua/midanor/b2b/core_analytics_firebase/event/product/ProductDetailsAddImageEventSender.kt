/*
 * Turns a ProductDetailsAddImageEvent into a Firebase event named product_details_add_image that
 * carries four string parameters copied from the event. It then hands the event to the inherited
 * trySendEvent, which uses the SDK supplied to the constructor as firebaseAnalytics.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsAddImageEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsAddImageEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsAddImageEvent> {

    /**
     * The putString calls are chained on one FAEvent, and the userId value goes under the key
     * token.
     */
    override fun sendEvent(event: ProductDetailsAddImageEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }

    companion object {
        private const val EVENT_NAME = "product_details_add_image"
    }
}
