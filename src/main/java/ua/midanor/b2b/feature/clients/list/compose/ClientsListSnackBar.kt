/*
 * Shows a short snackbar with the given text on the supplied state; since it is suspend, call it
 * from a coroutine.
 */
package ua.midanor.b2b.feature.clients.list.compose

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarDuration
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

suspend fun showClientsListSnackBar(
    snackbarState: PromSnackbarState,
    text: String,
) {
    snackbarState.showSnackbar(
        message = text,
        duration = PromSnackbarDuration.SHORT,
    )
}
