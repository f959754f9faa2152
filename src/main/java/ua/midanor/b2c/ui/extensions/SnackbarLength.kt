/*
 * Choices of snackbar display duration; Custom carries an explicit duration value.
 */
package ua.midanor.b2c.ui.extensions

sealed interface SnackbarLength {

    data object Short : SnackbarLength

    data object Long : SnackbarLength

    data object Indefinite : SnackbarLength

    data class Custom(val value: Int) : SnackbarLength
}
