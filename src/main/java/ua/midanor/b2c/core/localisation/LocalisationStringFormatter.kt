/*
 * Formats localised text with arguments; LocalisationImpl calls it only when arguments exist.
 */
package ua.midanor.b2c.core.localisation

interface LocalisationStringFormatter {
    fun format(text: String, vararg args: Any): String
}
