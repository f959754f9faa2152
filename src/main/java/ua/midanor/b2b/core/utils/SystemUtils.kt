package ua.midanor.b2b.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

object SystemUtils {

    /** Shows the soft keyboard for [view], which should already have the focus. */
    fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Starts [intent]; when no app can handle it, [onError] gets the failure instead of a crash. */
    fun startActivityOrWarn(context: Context, intent: Intent, onError: (Throwable) -> Unit = {}) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            onError(e)
        }
    }
}
