/*
 * Shows a short snackbar with the given text. It runs the callback only when the result says the
 * action was performed.
 */
package com.zenrotia.ui.shop.composables

import androidx.appcompat.app.AppCompatActivity
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarResult
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

internal suspend fun showShopTextSnackBar(
    promSnackbarState: PromSnackbarState,
    text: String,
    callback: (() -> Unit)?,
    activity: AppCompatActivity
) {
    val result = promSnackbarState.showSnackbar(
        message = text,
        duration = PromSnackbarDuration.SHORT,
        block = ShopSnackbarActionTitle(callback, activity)
    )
    // With a null callback no action title is set, and the safe call skips the invocation.
    if (result == PromSnackbarResult.ActionPerformed) callback?.invoke()
}
