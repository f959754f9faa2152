/*
 * Small UI helpers: hiding the keyboard from any context by resolving the Activity behind it,
 * showing a long snackbar on an optional view, and upper-casing a string's first letter.
 */
package com.zenrotia.ui.account.restore.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

object Util {

    fun hideSoftKeyboard(context: Context, view: View?) {
        val activity = getActivity(context)
        if (activity != null && view != null) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
        }
    }

    private fun getActivity(context: Context?): Activity? {
        // Unwraps nested ContextWrappers until the underlying Activity is found
        if (context != null) {
            if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return getActivity(context.baseContext)
            }
        }
        // Reached for a null context, or for a wrapper chain that ends in a non-Activity context
        // such as the application context, so hideSoftKeyboard then does nothing.
        return null
    }

    fun showSnackBar(text: String, view: View?) {
        view?.let {
            Snackbar.make(it, text, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the string value with the first character capitalized
     */
    fun capitalize(str: String): String {
        return if (str.isNotEmpty()) {
            // Titlecase in the default locale, so "éclair" becomes "Éclair", while "Apple" and
            // "1abc" come back unchanged.
            str[0].run {
                (if (isLowerCase()) titlecase(Locale.getDefault()) else this.toString()) + str.substring(1)
            }
        } else {
            str
        }
    }
}
