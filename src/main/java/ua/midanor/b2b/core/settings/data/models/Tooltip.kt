package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.KSerializer

/**
 * Implemented by the tooltip settings of the feature modules (clients, orders).
 */
interface Tooltip {
    val serializer: KSerializer<out Tooltip>
    fun key(): String
}
