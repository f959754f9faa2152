/*
 * Unlike the sibling actions, this retry callback holds the view model itself and calls
 * obtainEvent with RetryOnError directly.
 */
package ua.midanor.b2b.feature.settings.main.compose

import ua.midanor.b2b.feature.settings.main.SettingsViewModel
import ua.midanor.b2b.feature.settings.main.mvi.SettingsIntent

internal class RetryOnErrorAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.obtainEvent(SettingsIntent.RetryOnError)
    }
}
