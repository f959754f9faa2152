/*
 * Independent View and number helpers that work from a view's context or window. They show and
 * hide the soft keyboard, switch visibility, zero the top system inset, find a lifecycle coroutine
 * scope and convert dp to pixels. None of them keeps state between calls.
 */
package ua.midanor.b2b.core_ui.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

fun View.hideKeyboard() {
    val context = context ?: return
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        windowToken, 0
    )
}

fun View.removeFitsSystemPadding() {
    // Replaces only the top inset with 0 and keeps left, right and bottom. The view then applies
    // the reduced insets itself, and they are also returned as the listener's result.
    setOnApplyWindowInsetsListener { view, insets ->
        val newInsets = insets.replaceSystemWindowInsets(
            insets.systemWindowInsetLeft,
            0,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom,
        )
        view.onApplyWindowInsets(newInsets)
        newInsets
    }
}

val View.lifecycleScope: LifecycleCoroutineScope?
    get() {
        return when {
            // Checks the context itself, then one ContextWrapper level down; a context wrapped
            // more deeply yields null.
            this.context is LifecycleOwner -> (this.context as? LifecycleOwner)?.lifecycleScope
            this.context is ContextWrapper -> ((this.context as? ContextWrapper)?.baseContext as? LifecycleOwner)?.lifecycleScope
            else -> null
        }
    }

fun View.gone() {
    // Only VISIBLE becomes GONE; an INVISIBLE view stays INVISIBLE.
    if (visibility == View.VISIBLE) visibility = View.GONE
}

fun View.visible() {
    if (visibility == View.GONE || visibility == View.INVISIBLE) visibility = View.VISIBLE
}

fun View.invisible() {
    if (visibility == View.VISIBLE) visibility = View.INVISIBLE
}

/**
 * Uses the given window, or else the window of the context when that context is an Activity. With
 * neither, it returns without doing anything.
 */
fun View.showKeyboard(window: Window?=null) {
    (window ?: this.context.let { context ->
        if (context is Activity) {
            context.window ?: return
        } else return
    }).also {
        val controller = WindowCompat.getInsetsController(it, this)
        controller.show(WindowInsetsCompat.Type.ime())
    }
}

fun View.hideKeyboard(window: Window?=null) {
    (window ?: this.context.let { context ->
        if (context is Activity) {
            context.window ?: return
        } else return
    }).also {
        val controller = WindowCompat.getInsetsController(it, this)
        controller.hide(WindowInsetsCompat.Type.ime())
    }
}

/**
 * For example, 10 dp at density 2.75 is 27.5 px, which toInt truncates to 27.
 */
fun Int.dpToPx(ctx: Context): Int {
    val metrics = ctx.resources.displayMetrics
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        metrics
    )
    return px.toInt()
}

fun Float.dpToPx(ctx: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        ctx.resources.displayMetrics
    )
}
