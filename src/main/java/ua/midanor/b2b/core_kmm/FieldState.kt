/*
 * A field's text and optional error, by default empty and with none.
 */
package ua.midanor.b2b.core_kmm

data class FieldState(val value: String = "", val error: FieldError? = null)
