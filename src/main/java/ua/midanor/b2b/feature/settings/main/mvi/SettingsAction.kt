/*
 * Internal store actions; the single Init action starts the initial settings load.
 */
package ua.midanor.b2b.feature.settings.main.mvi

internal sealed class SettingsAction {
    data object Init : SettingsAction()
}
