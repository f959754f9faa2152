/*
 * Chooses a plural form by the usual Ukrainian and Russian rules on the last one and two digits of
 * the quantity, throwing IllegalArgumentException when the chosen form is missing from the map.
 */
package ua.midanor.b2c.core.localisation

import ua.midanor.b2c.core.localisation.resource.PluralsType

class UkrainianRusPluralsProcessor : PluralsProcessor {

    override fun process(
        plurals: Map<PluralsType, String>,
        quantity: Int
    ): String {
        val quantityMod10 = quantity % 10
        val quantityMod100 = quantity % 100
        return when {
            quantityMod10 == 1 && quantityMod100 != 11 -> {
                plurals[PluralsType.ONE]
            }

            // Example: 22 gives mod10 2 and mod100 22, so FEW; 12 has mod100 12 and falls through
            // to MANY.
            quantityMod10 in 2..4 && (quantityMod100 < 12 || quantityMod100 >= 15) -> {
                plurals[PluralsType.FEW]
            }

            quantityMod10 == 0 || quantityMod10 in 5..9 || quantityMod100 in 11..14 -> {
                plurals[PluralsType.MANY]
            }

            else -> {
                // Only negative quantities reach here, since Kotlin remainders keep the sign; for
                // example, -1 selects OTHER.
                plurals[PluralsType.OTHER]
            }
        } ?: throw IllegalArgumentException()
    }
}
