/*
 * Declares app-level preference storage as paired save and get calls for a push token, dialog and
 * helper flags, a timestamp, the last login and the dark mode, plus a reset.
 */
package ua.midanor.b2b.core.settings.domain

import ua.midanor.b2b.core.settings.domain.models.DarkMode

interface AppSettingsRepository {
    fun saveFirebaseToken(token: String?)
    fun getFirebaseToken(): String?
    fun saveShowProductDragHelper(isShow: Boolean)
    fun getShowProductDragHelper(): Boolean
    fun saveShowDialogCampaignProsale(isShow: Boolean)
    fun getShowDialogCampaignProsale(): Boolean
    fun saveShowCompanyFreezeDialogBool(show: Boolean)
    fun getShowCompanyFreezeDialogBool(): Boolean
    fun saveUpdateDialogTimeStamp(timeStamp: Long)
    fun getUpdateDialogTimeStamp(): Long
    fun saveAdditionalInformationSubmitted(isSubmitted: Boolean)
    fun getAdditionalInformationSubmitted(): Boolean
    fun saveLastLogin(login: String?)
    /**
     * The getter returns a non-null String while saveLastLogin accepts null, so an implementation
     * must turn a stored null into some non-null value.
     */
    fun getLastLogin(): String
    fun saveDarkMode(mode: DarkMode)
    fun getDarkMode(): DarkMode
    fun reset()
}
