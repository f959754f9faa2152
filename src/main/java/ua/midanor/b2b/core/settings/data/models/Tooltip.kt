package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.KSerializer

/**
 * Sealed, so every implementation must live in this module and package.
 */
internal sealed interface Tooltip {
    val serializer: KSerializer<out Tooltip>
    fun key(): String
}
