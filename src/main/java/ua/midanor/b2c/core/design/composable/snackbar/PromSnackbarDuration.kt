/*
 * Preset display times in milliseconds, which showSnackbar uses when no countdown is given.
 */
package ua.midanor.b2c.core.design.composable.snackbar

enum class PromSnackbarDuration(val time: Long) {
    SHORT(2500L), LONG(5000L), INDEFINITE(Long.MAX_VALUE)
}
