/*
 * No-argument callback that turns a back press into an OnBackPressed intent via the supplied
 * sender.
 */
package ua.midanor.b2b.feature.settings.main.compose

import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent

internal class OnBackPressedAction(
    private val sendEvent: (SettingsIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        sendEvent(SettingsIntent.OnBackPressed)
    }
}
