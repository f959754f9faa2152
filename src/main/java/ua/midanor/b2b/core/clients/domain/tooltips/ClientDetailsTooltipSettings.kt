/*
 * Holds two client-details tooltip flags, both true by default, and serializes them through
 * kotlinx.serialization.
 */
package ua.midanor.b2b.core.clients.domain.tooltips

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import ua.midanor.b2b.core.settings.data.models.Tooltip

@Serializable
data class ClientDetailsTooltipSettings(
    val isShowPhone: Boolean = true,
    val isShowEmail: Boolean = true,
) : Tooltip {
    /**
     * Returns this class's generated serializer, so Tooltip-typed code can encode the concrete
     * class.
     */
    override val serializer: KSerializer<out Tooltip>
        get() = serializer()

    override fun key(): String = "ClientDetailsTooltipSettings"
}
