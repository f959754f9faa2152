/*
 * Adapts a switch's Boolean change callback into a ChatToggleClicked intent sent through the
 * supplied sender.
 */
package ua.midanor.b2b.feature.settings.main.compose

import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent

internal class ChatToggleAction(
    private val sendEvent: (SettingsIntent) -> Unit,
) : (Boolean) -> Unit {
    /**
     * The function type requires the checked value, but it is never read, so both directions send
     * the same intent.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(checked: Boolean) {
        sendEvent(SettingsIntent.ChatToggleClicked)
    }
}
