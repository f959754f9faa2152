/*
 * Shows a product-added-to-basket bar from a Fragment, Activity or View. It includes the product
 * image when a URL is given and a button that runs the open-basket callback.
 */
package ua.midanor.b2c.ui.snackbar

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.SnackbarLength

fun Fragment.promSnackbarAddedToCart(
    imageUrl: String?,
    openCartAction: () -> Unit,
) {
    // Does nothing when the fragment has no view.
    view?.promSnackbarAddedToCart(
        imageUrl = imageUrl,
        openBasketAction = openCartAction,
    )
}

fun Activity.promSnackbarAddedToCart(
    imageUrl: String?,
    openBasketAction: () -> Unit,
) {
    findViewById<View>(android.R.id.content).promSnackbarAddedToCart(
        imageUrl = imageUrl,
        openBasketAction = openBasketAction,
    )
}

fun View.promSnackbarAddedToCart(
    imageUrl: String?,
    openBasketAction: () -> Unit,
) {
    promSnackbar(
        R.string.snackbar_product_added_to_basket,
        SnackbarLength.Custom(5000),
    ) {
        this.imageUrl = imageUrl
        // The button keeps the default DISMISS action, so a tap runs the callback and then closes
        // the bar before its 5000 ms run out.
        addActionButton(R.string.snackbar_in_basket) {
            onClick = { openBasketAction() }
        }
    }

}
