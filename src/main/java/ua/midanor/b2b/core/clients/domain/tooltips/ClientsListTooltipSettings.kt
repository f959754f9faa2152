/*
 * Holds one client-list tooltip flag, true by default, serialized through kotlinx.serialization.
 */
package ua.midanor.b2b.core.clients.domain.tooltips

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import ua.midanor.b2b.core.settings.data.models.Tooltip

@Serializable
data class ClientsListTooltipSettings(
    val showTooltip: Boolean = true,
) : Tooltip {
    /**
     * Exposes the generated serializer, so code holding only a Tooltip can encode this class.
     */
    override val serializer: KSerializer<out Tooltip>
        get() = serializer()

    override fun key(): String = "ClientsListTooltipSettings"
}
