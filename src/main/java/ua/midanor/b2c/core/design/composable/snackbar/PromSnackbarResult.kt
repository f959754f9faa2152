/*
 * The result showSnackbar returns: Dismissed after dismiss, ActionPerformed after performClick.
 */
package ua.midanor.b2c.core.design.composable.snackbar

enum class PromSnackbarResult {
    Dismissed, ActionPerformed
}
