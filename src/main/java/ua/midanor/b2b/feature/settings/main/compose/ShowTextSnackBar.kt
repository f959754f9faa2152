/*
 * Suspends until the given snackbar state's showSnackbar call for this text returns.
 */
package ua.midanor.b2b.feature.settings.main.compose

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

internal suspend fun showTextSnackBar(
    snackbarState: PromSnackbarState,
    text: String,
) {
    snackbarState.showSnackbar(text)
}
