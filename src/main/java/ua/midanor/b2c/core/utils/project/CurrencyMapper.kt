/*
 * Maps the currency codes UAH and KZT to localised symbol strings and returns any other input
 * unchanged. Matching is exact and case-sensitive, so "uah" passes through as it is.
 */
package ua.midanor.b2c.core.utils.project

import ua.midanor.b2c.core.localisation.Localisation
import ua.midanor.b2c.core.utils.project.localisation.CoreUtilsProjectStringResource

class CurrencyMapper(
    private val localisation: Localisation
) {

    operator fun invoke(input: String): String {
        return when (input) {
            "UAH" -> localisation.resource(CoreUtilsProjectStringResource.UAH_CURRENCY_SYMBOL)
            "KZT" -> localisation.resource(CoreUtilsProjectStringResource.KZT_CURRENCY_SYMBOL)
            else -> input
        }
    }
}
