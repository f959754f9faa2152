/*
 * Reports an image deletion as the Firebase event product_details_delete_image. It builds one
 * FAEvent holding the company, user, package and product values from the incoming event and gives
 * it to the inherited trySendEvent together with the constructor's SDK.
 */
package ua.midanor.b2b.core_analytics_firebase.event.product

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.ProductDetailsDeleteImageEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class ProductDetailsDeleteImageEventSender(
    override val firebaseAnalytics: FirebaseSDK
) : FirebaseEventSender<ProductDetailsDeleteImageEvent> {

    /**
     * The parameter keys match those of the other product detail senders, so reports can group
     * these events by the same keys.
     */
    override fun sendEvent(event: ProductDetailsDeleteImageEvent) {
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString("company_id", event.companyId)
                .putString("token", event.userId)
                .putString("package", event.typeOfPackage)
                .putString("product_id", event.productId)
        )
    }
    companion object {
        private const val EVENT_NAME = "product_details_delete_image"
    }
}
