/*
 * Resolves each request in up to three steps: the resource localiser picks the value for the
 * current language, plurals then narrows it to one form for the quantity, and the private withArgs
 * extension formats the result only when arguments were passed.
 */
package ua.midanor.b2c.core.localisation

import ua.midanor.b2c.core.localisation.resource.ArrayResource
import ua.midanor.b2c.core.localisation.resource.PluralsResource
import ua.midanor.b2c.core.localisation.resource.StringResource

class LocalisationImpl(
    private val resourceLocaliser: ResourceLocaliser,
    private val pluralsProcessor: PluralsProcessor,
    private val stringFormatter: LocalisationStringFormatter
) : Localisation {

    override fun resource(
        resource: StringResource,
        vararg args: Any
    ): String {
        return resourceLocaliser.localized(resource)
            .withArgs(*args)
    }

    override fun array(
        resource: ArrayResource
    ): List<String> {
        return resourceLocaliser.localized(resource)
    }

    override fun plurals(
        resource: PluralsResource,
        quantity: Int,
        vararg args: Any
    ): String {
        // Example: quantity 3 selects the FEW text, which is then formatted with args only;
        // quantity itself is not passed to the formatter.
        return resourceLocaliser.localized(resource)
            .let { plurals ->
                pluralsProcessor.process(plurals, quantity)
            }
            .withArgs(*args)
    }

    private fun String.withArgs(
        vararg args: Any
    ): String {
        // With no args the text is returned as stored, so any placeholders stay as written and the
        // formatter is not called.
        return if (args.isNotEmpty()) {
            stringFormatter.format(this, *args)
        } else {
            this
        }
    }
}
