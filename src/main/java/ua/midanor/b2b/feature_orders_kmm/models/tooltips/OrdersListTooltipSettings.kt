/*
 * Holds one flag, true by default, that is exposed as a Tooltip under a constant key.
 */
package ua.midanor.b2b.feature_orders_kmm.models.tooltips

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.settings.data.models.Tooltip

@Serializable
data class OrdersListTooltipSettings(
    val isShowLongTap: Boolean = true,
) : Tooltip {
    override fun key(): String = "OrdersListTooltipSettings"

    /**
     * Resolves to the generated serializer, as in the order-details settings.
     */
    override val serializer: KSerializer<out Tooltip>
        get() = serializer()

    companion object
}
