/*
 * Picks one plural form for a quantity from a map of texts keyed by plural type.
 */
package ua.midanor.b2c.core.localisation

import ua.midanor.b2c.core.localisation.resource.PluralsType

interface PluralsProcessor {

    fun process(
        plurals: Map<PluralsType, String>,
        quantity: Int
    ): String
}
