/*
 * Supplies Ukrainian and Russian plural forms for the product count subtitle, keyed by
 * PluralsType, so a PluralsResource consumer can pick the form for a number and fill its %d.
 */
package ua.midanor.b2c.core.compose.localisation

import ua.midanor.b2c.core.localisation.resource.PluralsResource
import ua.midanor.b2c.core.localisation.resource.PluralsType
import ua.midanor.b2c.core.localisation.resource.PluralsType.FEW
import ua.midanor.b2c.core.localisation.resource.PluralsType.MANY
import ua.midanor.b2c.core.localisation.resource.PluralsType.ONE
import ua.midanor.b2c.core.localisation.resource.PluralsType.OTHER

enum class CoreComposePluralsResource(
    override val uk: Map<PluralsType, String>,
    override val ru: Map<PluralsType, String>,
) : PluralsResource {
    /**
     * In each language, OTHER repeats the FEW wording, and both maps hold all four plural keys.
     */
    PRODUCT_COUNT_SUBTITLE(
        uk = mapOf(
            ONE to "%d товар",
            FEW to "%d товари",
            MANY to "%d товарів",
            OTHER to "%d товари",
        ),
        ru = mapOf(
            ONE to "%d товар",
            FEW to "%d товара",
            MANY to "%d товаров",
            OTHER to "%d товара",
        ),
    ),
}
