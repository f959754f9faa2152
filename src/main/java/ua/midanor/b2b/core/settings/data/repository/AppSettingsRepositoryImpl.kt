/*
 * Stores and reads app-wide preferences (a push token, dialog flags, last login, an update-dialog
 * timestamp and the dark mode choice) by passing each call straight to AppSettingsLocalDataSource.
 * Only the login and dark mode calls reshape values on the way: null logins become empty strings,
 * and DarkMode is mapped to and from its storage DTO. No state is kept here, so the calls can come
 * in any order.
 */
package ua.midanor.b2b.core.settings.data.repository

import ua.midanor.b2b.core.settings.data.datasource.AppSettingsLocalDataSource
import ua.midanor.b2b.core.settings.data.mappers.toDTO
import ua.midanor.b2b.core.settings.data.mappers.toDomain
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.models.DarkMode

class AppSettingsRepositoryImpl(
    private val appSettingsDataSource: AppSettingsLocalDataSource
) : AppSettingsRepository {
    /**
     * Clears whatever the local data source holds; which values survive a reset is decided there,
     * not here.
     */
    override fun reset() {
        appSettingsDataSource.reset()
    }

    override fun saveFirebaseToken(token: String?) {
        appSettingsDataSource.putFirebaseToken(token)
    }

    override fun getFirebaseToken(): String? {
        return appSettingsDataSource.readFirebaseToken()
    }

    override fun saveShowCompanyFreezeDialogBool(show: Boolean) {
        appSettingsDataSource.putShowCompanyFreezeDialogBool(show)
    }

    override fun getShowCompanyFreezeDialogBool(): Boolean {
        return appSettingsDataSource.readShowCompanyFreezeDialogBool()
    }

    /**
     * A null login is stored as an empty string, so a later getLastLogin cannot tell "never saved"
     * from "cleared".
     */
    override fun saveLastLogin(login: String?) {
        appSettingsDataSource.putLastLogin(login.orEmpty())
    }

    /**
     * A null from storage also becomes empty, so callers check for an empty string rather than for
     * null.
     */
    override fun getLastLogin(): String {
        return appSettingsDataSource.readLastLogin().orEmpty()
    }

    override fun saveAdditionalInformationSubmitted(isSubmitted: Boolean) {
        appSettingsDataSource.putAdditionalInformationSubmitted(isSubmitted)
    }

    override fun getAdditionalInformationSubmitted(): Boolean {
        return appSettingsDataSource.readAdditionalInformationSubmitted()
    }

    override fun saveShowDialogCampaignProsale(isShow: Boolean) {
        appSettingsDataSource.putShowDialogCampaignProsale(isShow)
    }

    override fun getShowDialogCampaignProsale(): Boolean {
        return appSettingsDataSource.readShowDialogCampaignProsale()
    }

    override fun saveShowProductDragHelper(isShow: Boolean) {
        appSettingsDataSource.putShowProductDragHelper(isShow)
    }

    override fun getShowProductDragHelper(): Boolean {
        return appSettingsDataSource.readShowProductDragHelper()
    }

    override fun saveUpdateDialogTimeStamp(timeStamp: Long) {
        appSettingsDataSource.putUpdateDialogTimeStamp(timeStamp)
    }

    override fun getUpdateDialogTimeStamp(): Long {
        return appSettingsDataSource.readUpdateDialogTimeStamp()
    }

    override fun saveDarkMode(mode: DarkMode) {
        appSettingsDataSource.putDarkMode(mode.toDTO())
    }

    override fun getDarkMode(): DarkMode {
        return appSettingsDataSource.getDarkMode().toDomain()
    }

}
