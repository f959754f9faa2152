/*
 * Contract for saving, reading and clearing tooltip state, typed by Tooltip subtype.
 */
package ua.midanor.b2b.core.settings.data.datasource

import ua.midanor.b2b.core.settings.data.models.Tooltip

interface TooltipsLocalDataSource {
    fun clearTooltipSettings()

    fun <T : Tooltip> saveTooltip(tooltip: T)

    fun <T : Tooltip> getTooltip(tooltip: T): T
}
