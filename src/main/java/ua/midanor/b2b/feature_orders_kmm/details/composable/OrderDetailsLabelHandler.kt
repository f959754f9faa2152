/*
 * Turns an order-details label into a snackbar message using the activity's resources; labels
 * other than Error, ItemsAdded and OrderSaved show nothing.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.store.OrderDetailsLabel

internal fun handleOrderDetailsLabel(
    label: OrderDetailsLabel,
    showSnackBar: (String) -> Unit,
    activity: AppCompatActivity,
) {
    when (label) {
        is OrderDetailsLabel.Error -> {
            // A null msg falls back to the generic localized error string.
            showSnackBar(label.msg ?: activity.getString(R.string.something_wrong))
        }

        is OrderDetailsLabel.ItemsAdded -> {
            showSnackBar(
                activity.resources.getQuantityString(
                    R.plurals.count_selected_products,
                    label.count,
                    label.count,
                )
            )
        }

        OrderDetailsLabel.OrderSaved -> {
            showSnackBar(activity.getString(R.string.order_details_success))
        }

        else -> {}
    }
}
