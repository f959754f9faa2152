/*
 * Wraps an intent sender as a no-argument callback that always emits ChangeThemeClicked.
 */
package ua.midanor.b2b.feature.settings.main.compose

import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent

internal class ChangeThemeAction(
    private val sendEvent: (SettingsIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendEvent(SettingsIntent.ChangeThemeClicked)
    }
}
