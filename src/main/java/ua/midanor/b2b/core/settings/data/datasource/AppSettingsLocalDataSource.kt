/*
 * Contract for app-wide local preferences: paired put and read calls for the push token, language,
 * dialog and helper flags, last login, an update-dialog timestamp and dark mode, plus a reset that
 * restores stored values to a start state.
 */
package ua.midanor.b2b.core.settings.data.datasource

import ua.midanor.b2b.core.settings.data.models.DarkModeDTO

interface AppSettingsLocalDataSource {

    fun reset()
    fun putFirebaseToken(token: String?)
    fun readFirebaseToken(): String?
    fun putAppLang(lang: String)
    fun readAppLang(): String
    fun putShowCompanyFreezeDialogBool(show: Boolean)
    fun readShowCompanyFreezeDialogBool(): Boolean
    fun putLastLogin(login: String)
    fun readLastLogin(): String?
    fun putAdditionalInformationSubmitted(isSubmitted: Boolean)
    fun readAdditionalInformationSubmitted(): Boolean
    fun putShowDialogCampaignProsale(isShow: Boolean)
    fun readShowDialogCampaignProsale(): Boolean
    fun putShowProductDragHelper(isShow: Boolean)
    fun readShowProductDragHelper(): Boolean
    fun putUpdateDialogTimeStamp(timeStamp: Long)
    fun readUpdateDialogTimeStamp(): Long
    fun putDarkMode(mode: DarkModeDTO)
    fun getDarkMode(): DarkModeDTO
}
