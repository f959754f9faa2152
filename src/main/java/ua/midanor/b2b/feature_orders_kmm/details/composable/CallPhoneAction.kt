/*
 * Click handler that reports the call click through sendEvent, then asks the given activity to
 * open the dialer with the stored phone number.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.core.extensions.openDialActivity
import ua.midanor.b2b.feature_orders_kmm.details.view.OrderDetailsViewEvent

internal class CallPhoneAction(
    private val sendEvent: (OrderDetailsViewEvent) -> Unit,
    private val activity: AppCompatActivity,
    private val phone: String,
) : () -> Unit {
    override fun invoke() {
        sendEvent(OrderDetailsViewEvent.CallActionClicked)
        activity.openDialActivity(phone)
    }
}
