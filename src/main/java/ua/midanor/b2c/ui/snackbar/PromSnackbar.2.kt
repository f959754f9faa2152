package ua.midanor.b2c.ui.snackbar

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import ua.midanor.b2c.ui.databinding.ViewPromSnackbarBinding
import ua.midanor.b2c.ui.extensions.SnackbarLength

private fun promSnackbarLocal(
    view: View,
    text: String,
    duration: SnackbarLength = SnackbarLength.Short,
    body: PromSnackbar.() -> Unit = {},
): PromSnackbar {
    // A null parent throws IllegalArgumentException, so the view must sit inside a FrameLayout or
    // CoordinatorLayout.
    val group = requireNotNull(findSuitableParent(view)) {
        "No suitable parent found from the given view. Please provide a valid view."
    }
    return PromSnackbar(
        parent = group,
        binding = ViewPromSnackbarBinding.inflate(
            /* inflater = */ LayoutInflater.from(group.context),
            /* parent = */ group,
            /* attachToParent = */ false,
        ),
        text = text,
        duration = duration,
        contentViewCallback = CustomSnackbarContentViewCallback(),
    ).apply(body)
}

fun View.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    body: PromSnackbar.() -> Unit = {},
) = promSnackbarLocal(this, context.getString(resId), length, body)
    .also { promSnackbar -> promSnackbar.show() }

fun View.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    body: PromSnackbar.() -> Unit = {},
) = promSnackbarLocal(this, text, length, body).also { promSnackbar -> promSnackbar.show() }

fun Activity.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    // The content root is a FrameLayout with this id, so the parent search normally stops at it.
    val view = findViewById<View>(android.R.id.content)
    view.promSnackbar(resId, length, builder)
}

fun Activity.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    val view = findViewById<View>(android.R.id.content)
    view.promSnackbar(text, length, builder)
}

/**
 * Before onCreateView or after onDestroyView the view is null, so nothing is shown and null is
 * returned.
 */
fun Fragment.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) = view?.promSnackbar(resId, length, builder)

fun Fragment.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    val view = view
    view?.promSnackbar(text, length, builder)
}

fun ViewBinding.promSnackbar(
    @StringRes resId: Int,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) {
    root.promSnackbar(resId, length, builder)
}

fun ViewBinding.promSnackbar(
    text: String,
    length: SnackbarLength = SnackbarLength.Short,
    builder: PromSnackbar.() -> Unit = {},
) = root.promSnackbar(text, length, builder)

/**
 * Walks up from the view. A CoordinatorLayout or the window's content FrameLayout ends the search
 * at once. Any other FrameLayout becomes the fallback, and each one higher up replaces it, so the
 * outermost wins. Returns null when neither kind is found.
 */
private fun findSuitableParent(view: View?): ViewGroup? {
    var fallback: ViewGroup? = null
    var parentView = view
    do {
        when (parentView) {
            is CoordinatorLayout -> {
                return parentView
            }
            is FrameLayout -> {
                if (parentView.id == android.R.id.content) {
                    return parentView
                } else {
                    fallback = parentView
                }
            }
        }
        parentView = parentView?.let { it.parent as? View }
    } while (parentView != null)
    return fallback
}
