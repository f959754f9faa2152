/*
 * Outcome of checking an input field: one of several fixed states, or Invalid carrying the error
 * message text to show.
 */
package ua.midanor.b2c.ui.extensions

sealed class InputValidationStatus {
    data object Valid : InputValidationStatus()
    data object Undefined : InputValidationStatus()
    data object Empty : InputValidationStatus()
    data object UndefinedPassword : InputValidationStatus()
    data object UndefinedDropdown : InputValidationStatus()
    data class Invalid(val errorMessage: String) : InputValidationStatus()
}
