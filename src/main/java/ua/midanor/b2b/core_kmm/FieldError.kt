/*
 * Field validation errors: one without a message, or one carrying text.
 */
package ua.midanor.b2b.core_kmm

sealed class FieldError {
    data object EmptyError : FieldError()
    data class Error(val message: String) : FieldError()
}
