/*
 * Keeps tooltips in Settings as JSON strings. Each one sits under a shared prefix plus the
 * tooltip's own key and is encoded with the serializer it carries. Reads fall back to the caller's
 * default when decoding fails, and clearing blanks every prefixed entry.
 */
package ua.midanor.b2b.core.settings.data.datasource

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import ua.midanor.b2b.core.settings.data.models.Tooltip
import ua.midanor.b2b.core.settings.data.settings.Settings

class TooltipsLocalDataSourceImpl(private val appSettings: Settings) : TooltipsLocalDataSource {

    companion object {
        private const val TOOLTIP_KEY_PREF = "TOOLTIP_KEY_PREF_"
    }

    override fun clearTooltipSettings() {
        val keys = appSettings.keys.filter { it.startsWith(TOOLTIP_KEY_PREF) }
        keys.forEach {
            // Entries are overwritten with an empty string rather than removed. A later getTooltip
            // fails to decode "" and so returns its default.
            appSettings.putString(it, "")
        }
    }

    /**
     * The tooltip's serializer is not typed by T, so it is cast to let the call encode the
     * concrete subtype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Tooltip> saveTooltip(tooltip: T) {
        appSettings.putString(
            key = TOOLTIP_KEY_PREF + tooltip.key(),
            value = Json.encodeToString(tooltip.serializer as KSerializer<T>, tooltip)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Tooltip> getTooltip(default: T): T {
        val json = appSettings.getString(TOOLTIP_KEY_PREF + default.key())
        return try {
            Json.decodeFromString(default.serializer as KSerializer<T>, json)
        } catch (e: Exception) {
            // A malformed or blanked value lands here, so callers always get a usable tooltip.
            default
        }
    }
}
