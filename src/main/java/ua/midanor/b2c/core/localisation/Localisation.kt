/*
 * Contract for looking up localised strings, string arrays and quantity-dependent strings, with
 * optional format arguments. The companion invoke lets callers write Localisation(provider,
 * formatter) as if constructing the interface and returns a LocalisationImpl.
 */
package ua.midanor.b2c.core.localisation

import ua.midanor.b2c.core.localisation.resource.ArrayResource
import ua.midanor.b2c.core.localisation.resource.PluralsResource
import ua.midanor.b2c.core.localisation.resource.StringResource

interface Localisation {

    fun resource(
        resource: StringResource,
        vararg args: Any
    ): String

    fun array(
        resource: ArrayResource
    ): List<String>

    fun plurals(
        resource: PluralsResource,
        quantity: Int,
        vararg args: Any
    ): String

    companion object {

        operator fun invoke(
            localisationLanguageProvider: LocalisationLanguageProvider,
            localisationStringFormatter: LocalisationStringFormatter
        ): Localisation {
            // PromResourceLocaliser reads the provider's language on every lookup, so the value it
            // reports at each call decides which text is returned.
            return LocalisationImpl(
                resourceLocaliser = PromResourceLocaliser(localisationLanguageProvider),
                pluralsProcessor = UkrainianRusPluralsProcessor(),
                stringFormatter = localisationStringFormatter
            )
        }
    }
}
