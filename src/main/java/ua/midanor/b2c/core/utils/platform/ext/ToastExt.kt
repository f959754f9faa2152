/*
 * Shows short or long toasts from an Activity, View, Fragment or Context, using either literal
 * text or a string resource. Each overload builds the toast with Toast.makeText and shows it at
 * once. The only difference between the groups is the Context passed in. A separate Activity
 * helper shows a long toast whose text carries a centre-alignment span.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.app.Activity
import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The Activity itself serves as the Context, and LENGTH_SHORT is used, as in every toast variant
 * that is not named toastLong.
 */
inline fun Activity.toast(text: CharSequence) {
    Toast.makeText(
        this,
        text,
        Toast.LENGTH_SHORT
    ).show()
}

inline fun Activity.toast(@StringRes resId: Int) {
    Toast.makeText(
        this,
        resId,
        Toast.LENGTH_SHORT
    ).show()
}

inline fun Activity.toastLong(text: CharSequence) {
    Toast.makeText(
        this,
        text,
        Toast.LENGTH_LONG
    ).show()
}

inline fun Activity.toastLong(@StringRes resId: Int) {
    Toast.makeText(
        this,
        resId,
        Toast.LENGTH_LONG
    ).show()
}

/**
 * View variants take the Context from the view, so they can be called from any view that holds
 * one.
 */
inline fun View.toast(@StringRes resId: Int) {
    Toast.makeText(
        context,
        resId,
        Toast.LENGTH_SHORT
    ).show()
}

inline fun View.toast(text: CharSequence) {
    Toast.makeText(
        context,
        text,
        Toast.LENGTH_SHORT
    ).show()
}

inline fun View.toastLong(@StringRes resId: Int) {
    Toast.makeText(
        context,
        resId,
        Toast.LENGTH_LONG
    ).show()
}

inline fun View.toastLong(text: CharSequence) {
    Toast.makeText(
        context,
        text,
        Toast.LENGTH_LONG
    ).show()
}

/**
 * Short variants pass activity and long ones pass context; both are null while the fragment is
 * detached, and then no toast is shown.
 */
inline fun Fragment.toast(text: CharSequence) {
    Toast.makeText(
        activity ?: return,
        text,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Because the function is inline, the return inside the argument list exits this toast function
 * before makeText runs.
 */
inline fun Fragment.toast(@StringRes resId: Int) {
    Toast.makeText(
        activity ?: return,
        resId,
        Toast.LENGTH_SHORT
    ).show()
}

inline fun Fragment.toastLong(text: CharSequence) {
    Toast.makeText(
        context ?: return,
        text,
        Toast.LENGTH_LONG
    ).show()
}

inline fun Fragment.toastLong(@StringRes resId: Int) {
    Toast.makeText(
        context ?: return,
        resId,
        Toast.LENGTH_LONG
    ).show()
}

/**
 * Context variants work with any Context, including the application context from
 * AndroidViewModel.context.
 */
inline fun Context.toast(content: CharSequence) {
    Toast.makeText(
        this,
        content,
        Toast.LENGTH_SHORT
    ).show()
}

inline fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(
        this,
        resId,
        Toast.LENGTH_SHORT
    ).show()
}

inline fun Context.toastLong(text: CharSequence) {
    Toast.makeText(
        this,
        text,
        Toast.LENGTH_LONG
    ).show()
}

inline fun Context.toastLong(@StringRes resId: Int) {
    Toast.makeText(
        this,
        resId,
        Toast.LENGTH_LONG
    ).show()
}

/**
 * Resolves the string first, because the span has to be attached to a SpannableString of the final
 * text.
 */
fun Activity.toastCenterGravity(@StringRes resId: Int) {
    val toastText = getString(resId)

    // The span is an AlignmentSpan with ALIGN_CENTER, so a layout that honours spans centres the
    // text lines.
    val spannable = SpannableString(toastText).apply {
        setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            toastText.length - 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    Toast.makeText(
        this,
        spannable,
        Toast.LENGTH_LONG,
    ).show()
}
