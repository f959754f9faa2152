/*
 * Turns chat navigation requests into Android activity launches: order creation and order details
 * through OrderDetailsActivity, client details through the injected ClientsLauncher, the image
 * gallery, and product details. Sign-in is exposed as an ActivityResultContract whose target
 * screen is picked by a feature flag at the moment the intent is built. Each open method starts
 * its screen from the caller's Activity, and the router keeps no state beyond its two injected
 * collaborators.
 */
package com.zenrotia.feature.chat.dependencies.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.zenrotia.ui.account.signin.view.SignInActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity

import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.feature.clients.navigation.ClientsLauncher
import ua.midanor.b2b.feature_authorization_kmm.NewAuthActivity
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2c.feature.chat.di.ChatRouter
import ua.midanor.b2c.gallery.GalleryLauncher
import ua.midanor.b2c.gallery.presentation.GalleryPayload
import ua.midanor.b2c.gallery.presentation.toGalleryImageItems

class ChatRouterImpl(
    private val clientsLauncher: ClientsLauncher,
    private val featureToggle: FeatureToggle,
) : ChatRouter {

    /**
     * A new wrapper is built on each call and gets the toggle itself rather than a flag value, so
     * the flag is read only when the contract is launched.
     */
    override fun createRegistrationContract(

    ): ActivityResultContract<Unit, Boolean> = ChatAuthorizationContractWrapper(featureToggle)

    override fun openBuyMakeOrder(activity: Activity, productId: Long, opponentId: String) {
        // opponentId arrives as text: "123" becomes 123L, while "abc" or an empty string fails to
        // parse and the method returns without navigating.
        val opponentIdLong = opponentId.toLongOrNull() ?: return

        activity.startActivity(
            OrderDetailsActivity.newIntent(
                activity,
                OrderDetailsPayload.CreateFromChat(productId, opponentIdLong)
            )
        )
    }

    /**
     * The Int id is widened to Long because the order payload takes Long.
     */
    override fun openOrderDetails(activity: Activity, orderId: Int) {
        activity.startActivity(
            OrderDetailsActivity.newIntent(
                activity,
                OrderDetailsPayload.Details(orderId.toLong())
            )
        )
    }

    /**
     * The Int id is widened to Long before it reaches the clients launcher.
     */
    override fun openBuyerOrCompanyDetails(activity: Activity, id: Int) {
        activity.startActivity(
            clientsLauncher.getClientDetailsIntentForChat(activity, id.toLong())
        )
    }

    override fun openGalleryWithImages(
        activity: Activity,
        imgUrls: List<String>,
        selectedImageUrl: String,
    ) {
        // indexOf gives the first match or -1. With urls [a, b, c], selecting "b" opens at 1, and
        // an absent URL or an empty list opens at 0.
        val index = imgUrls.indexOf(selectedImageUrl)
        // The launcher is created per call instead of being injected.
        GalleryLauncher().launchGallery(
            activity, GalleryPayload.Default(
                items = imgUrls.toGalleryImageItems(),
                initialPosition = if (index == -1) 0 else index
            )
        )
    }

    override fun openProductDetails(activity: Activity, productId: Long) {
        activity.startActivity(ProductDetailsActivity.newIntent(activity, productId))
    }

    class ChatAuthorizationContractWrapper(
        private val featureToggle: FeatureToggle,
    ) : ActivityResultContract<Unit, Boolean>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            // The flag is checked each time an intent is created, so toggling it changes the next
            // sign-in launch.
            return if (featureToggle.isEnabled(FeatureFlag.MultiplatformNewAuthorization)) {
                NewAuthActivity.newIntent(context)
            } else {
                Intent(context, SignInActivity::class.java)
            }
        }

        /**
         * Reports true for every resultCode and ignores the returned intent, so callers cannot
         * tell outcomes apart from this value.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = true
    }
}
