/*
 * Navigation contract for the Android order details screen. For each picker screen, a get*Intent
 * method builds the Intent to launch and a paired on*Result method reads the returned
 * ActivityResult. It reports that result back to the screen by calling sendEvent with an
 * OrderDetailsViewEvent. The remaining methods open a screen directly and have no result handler.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import ua.midanor.b2b.feature_orders_kmm.details.store.StartChatScreenConfig
import ua.midanor.b2b.feature_orders_kmm.details.store.StartClientScreenConfig
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent
import ua.midanor.b2b.feature_orders_kmm.models.details.OrderDetailsDomain

interface OrderDetailsRouter {

    fun getPaymentMethodIntent(activity: Activity, orderId: Long, paymentOptionId: Long?): Intent

    fun onPaymentMethodResult(result: ActivityResult, sendEvent: (OrderDetailsViewEvent) -> Unit)

    fun getSelectedProductsIntent(activity: Activity, selectedIds: List<Long>): Intent

    fun onProductsResult(result: ActivityResult, sendEvent: (OrderDetailsViewEvent) -> Unit)

    fun getDeliveryOptionIntent(
        activity: Activity,
        order: OrderDetailsDomain,
        clientEmail: String,
        isCreateMode: Boolean
    ): Intent

    fun onDeliveryOptionResult(result: ActivityResult, sendEvent: (OrderDetailsViewEvent) -> Unit)

    /**
     * The returned Intent is nullable, so callers must check it before launching the client
     * screen.
     */
    fun getClientIntent(activity: Activity, config: StartClientScreenConfig): Intent?

    fun onClientResult(result: ActivityResult, sendEvent: (OrderDetailsViewEvent) -> Unit)

    /**
     * From here on, methods start screens themselves rather than returning an Intent.
     */
    fun startNewChat(activity: Activity, config: StartChatScreenConfig)

    fun openClientNotesActivity(activity: Activity, note: String)

    fun openEmailActivity(activity: Activity, order: OrderDetailsDomain)

    fun openSmsActivity(activity: Activity, order: OrderDetailsDomain)

    fun openProductActivity(activity: Activity, productId: Long)
}
