package com.zenrotia.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps the content above the soft keyboard on screens drawn under the system bars, where
 * adjustResize does not resize the window: while the keyboard is open, the content view gets a
 * bottom padding of the keyboard's height. Works from construction on.
 */
class KeyboardUtil(activity: Activity, private val contentView: View) {

    private val decorView: View = activity.window.decorView

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visibleFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val height = decorView.context.resources.displayMetrics.heightPixels
        val keyboardHeight = height - visibleFrame.bottom
        // The keyboard is taken as open when it covers more than a sixth of the screen.
        val bottomPadding = if (keyboardHeight > height / 6) keyboardHeight else 0
        if (contentView.paddingBottom != bottomPadding) {
            contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, bottomPadding)
        }
    }

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }
}
