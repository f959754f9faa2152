/*
 * Adapts a switch's Boolean change callback into an OrderToggleClicked intent sent through the
 * supplied sender.
 */
package ua.midanor.b2b.feature.settings.main.compose

import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent

internal class OrderToggleAction(
    private val sendEvent: (SettingsIntent) -> Unit,
) : (Boolean) -> Unit {
    /**
     * The checked value is required by the function type but never read, so both directions send
     * the same intent.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(checked: Boolean) {
        sendEvent(SettingsIntent.OrderToggleClicked)
    }
}
