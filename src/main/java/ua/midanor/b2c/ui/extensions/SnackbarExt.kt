/*
 * Shows the app's standard error snackbars through promSnackbar, adding a retry action button only
 * when a retry lambda is passed. The Activity, Fragment and ViewBinding overloads just find a root
 * View and delegate to the View version. Also reads a snackbar's message view and wraps two
 * lambdas as a show/dismiss callback.
 */
package ua.midanor.b2c.ui.extensions

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.snackbar.PromSnackbar
import ua.midanor.b2c.ui.snackbar.promSnackbar

fun View.snackbarNoNetwork(onRetry: (() -> Unit)? = null) {
    promSnackbar(R.string.no_network_connection) {
        if (onRetry != null) {
            addActionButton(
                textRes = R.string.no_connection_button_text,
                body = { onClick = { onRetry() } },
            )
        }
    }
}

/**
 * Anchors the snackbar on the window's content view.
 */
fun Activity.snackbarNoNetwork(onRetry: (() -> Unit)? = null) =
    findViewById<View>(android.R.id.content).snackbarNoNetwork(onRetry)

/**
 * Does nothing when the fragment has no view, for example before onCreateView or after
 * onDestroyView.
 */
fun Fragment.snackbarNoNetwork(onRetry: (() -> Unit)? = null) {
    view?.snackbarNoNetwork(onRetry)
}

fun ViewBinding.snackbarNoNetwork(onRetry: (() -> Unit)? = null) = root.snackbarNoNetwork(onRetry)

fun View.snackbarUnknownError(onRetry: (() -> Unit)? = null) {
    promSnackbar(R.string.internal_error_title) {
        if (onRetry != null) {
            addActionButton(
                textRes = R.string.internal_error_button_text,
                body = { onClick = { onRetry() } },
            )
        }
    }
}

/**
 * Finds the message TextView by Material's snackbar_text id.
 */
val Snackbar.textView: TextView get() = view.findViewById(com.google.android.material.R.id.snackbar_text)

/**
 * Both handlers default to no-ops, so a caller can pass just one.
 */
fun PromSnackbar.callback(
    onShown: PromSnackbar?.() -> Unit = {},
    onDismissed: PromSnackbar?.(Int) -> Unit = {},
) {
    addCallback(object : BaseTransientBottomBar.BaseCallback<PromSnackbar?>() {

        override fun onShown(transientBottomBar: PromSnackbar?) = onShown.invoke(transientBottomBar)

        override fun onDismissed(transientBottomBar: PromSnackbar?, event: Int) = onDismissed.invoke(transientBottomBar, event)
    })
}
