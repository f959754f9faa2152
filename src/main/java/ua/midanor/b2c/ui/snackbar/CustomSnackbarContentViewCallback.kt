/*
 * Implements Snackbar's ContentViewCallback with empty methods, so the content gets no in or out
 * animation from it.
 */
package ua.midanor.b2c.ui.snackbar

import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackbarContentViewCallback : ContentViewCallback {
    override fun animateContentOut(delay: Int, duration: Int) {
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }
}
