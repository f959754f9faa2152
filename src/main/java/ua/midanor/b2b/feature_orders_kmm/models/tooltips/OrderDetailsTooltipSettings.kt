/*
 * Holds display flags for the order-details tooltip, all true by default. It is exposed as a
 * Tooltip under a constant key.
 */
package ua.midanor.b2b.feature_orders_kmm.models.tooltips

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.settings.data.models.Tooltip

@Serializable
data class OrderDetailsTooltipSettings(
    val isShowOrderId: Boolean = true,
    val isShowClient: Boolean = true,
    val isShowDeliveryAddress: Boolean = true,
) : Tooltip {
    override fun key(): String = "OrderDetailsTooltipSettings"

    /**
     * Returns the serializer generated for this class, reached through the companion object.
     */
    override val serializer: KSerializer<out Tooltip>
        get() = serializer()

    companion object
}
