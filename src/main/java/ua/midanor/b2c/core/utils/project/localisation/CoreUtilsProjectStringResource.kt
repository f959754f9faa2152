/*
 * Currency symbols as string resources; each symbol is the same in its ru and uk variants.
 */
package ua.midanor.b2c.core.utils.project.localisation

import ua.midanor.b2c.core.localisation.resource.StringResource

enum class CoreUtilsProjectStringResource : StringResource {
    UAH_CURRENCY_SYMBOL {
        override val ru = "₴"
        override val uk = "₴"
    },

    KZT_CURRENCY_SYMBOL {
        override val ru = "₸"
        override val uk = "₸"
    },
}
