package ua.midanor.b2c.ui.compose.util

import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarResult

/** Runs [action] only when the snackbar was closed by its action button. */
inline fun PromSnackbarResult.onActionPerformed(action: () -> Unit) {
    if (this == PromSnackbarResult.ActionPerformed) {
        action()
    }
}
