/*
 * Supplies the throwing getter and message used by write-only extension properties.
 */
package ua.midanor.b2c.ui.extensions

fun noGetter(): Nothing {
    throw RuntimeException(NO_GETTER)
}

const val NO_GETTER = "Property does not have a getter"
