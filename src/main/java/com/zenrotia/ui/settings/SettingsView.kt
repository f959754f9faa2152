/*
 * Callbacks through which the presenter pushes settings, switch enablement, progress and
 * delete-button visibility to the screen.
 */
package com.zenrotia.ui.settings

import ua.midanor.b2b.core.settings.domain.models.CompanySettings

interface SettingsView : View {
    fun onSettings(settingsModel: CompanySettings)
    fun enableChatSwitch(isEnable: Boolean)
    fun enableTrashSwitch(isEnable: Boolean)
    fun showProgress()
    fun hideProgress()
    fun showDeleteAccountButton()
}
