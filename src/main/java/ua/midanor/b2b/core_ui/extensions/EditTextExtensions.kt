/*
 * Keyboard and cursor helpers for EditText.
 */
package ua.midanor.b2b.core_ui.extensions

import android.view.Window
import android.widget.EditText

fun EditText.showKeyboardOnEditText(window: Window? = null) {
    // Posting defers focus until the view's queued work runs; if focus is refused, no keyboard is
    // shown.
    post {
        if (requestFocus()) {
            showKeyboard(window)
            moveCursorToEnd()
        }
    }
}

fun EditText.hideKeyboard(window: Window? = null) {
    rootView.hideKeyboard(window)
    clearFocus()
}

fun EditText.moveCursorToEnd() {
    text.let { setSelection(it.length) }
}
