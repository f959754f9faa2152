/*
 * Keeps app-wide preferences in the injected Settings, one constant key per value. Most values
 * pass straight through, but the push token maps null to an empty string, the language falls back
 * on a BuildConfigProvider flag, and dark mode is saved as its enum index. reset rewrites four
 * values and leaves the rest in place.
 */
package ua.midanor.b2b.core.settings.data.datasource

import ua.midanor.b2b.core.settings.data.models.DarkModeDTO
import ua.midanor.b2b.core.settings.data.settings.Settings
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider

class AppSettingsLocalDataSourceImpl(
    private val appSettings: Settings,
    private val buildConfigProvider: BuildConfigProvider,
) : AppSettingsLocalDataSource {
    companion object {
        private const val KEY_FIREBASE_TOKEN = "KEY_FIREBASE_TOKEN"
        private const val KEY_APP_LANG = "KEY_APP_LANG"
        private const val KEY_SHOW_COMPANY_FREEZE_DIALOG = "KEY_SHOW_COMPANY_FREEZE_DIALOG"
        private const val KEY_LAST_LOGIN = "KEY_LAST_LOGIN"
        private const val KEY_IS_ADDITIONAL_INFORMATION_SUBMITTED =
            "KEY_IS_ADDITIONAL_INFORMATION_SUBMITTED"
        private const val KEY_SHOW_DIALOG_CAMPAIGN = "KEY_SHOW_DIALOG_CAMPAIGN"
        private const val KEY_IS_SHOW_PRODUCT_DRAG_HELPER = "KEY_IS_SHOW_PRODUCT_DRAG_HELPER"
        private const val KEY_SHOW_UPDATE_DIALOG_DATE = "KEY_SHOW_UPDATE_DIALOG_DATE"
        private const val KEY_DARK_MODE = "KEY_DARK_MODE"
    }

    /**
     * Only the push token, update timestamp, freeze-dialog flag and submitted flag are reset;
     * language, last login, campaign and drag-helper flags and dark mode keep their values. The
     * freeze flag goes back to true, the same as its read default.
     */
    override fun reset() {
        putFirebaseToken("")
        putUpdateDialogTimeStamp(0L)
        putShowCompanyFreezeDialogBool(true)
        putAdditionalInformationSubmitted(false)
    }

    override fun putFirebaseToken(token: String?) {
        appSettings.putString(KEY_FIREBASE_TOKEN, token ?: "")
    }

    /**
     * Null is written as an empty string and an empty string reads back as null, so both
     * round-trip to null.
     */
    override fun readFirebaseToken(): String? {
        return appSettings.getString(KEY_FIREBASE_TOKEN).ifEmpty { null }
    }

    override fun putAppLang(lang: String) {
        appSettings.putString(KEY_APP_LANG, lang)
    }

    /**
     * An empty stored value falls back to "ru" when isSatu is true and to "uk" otherwise; the
     * fallback is not written back.
     */
    override fun readAppLang(): String {
        return appSettings.getString(KEY_APP_LANG).ifEmpty {
            if (buildConfigProvider.isSatu) "ru" else "uk"
        }
    }

    override fun putShowCompanyFreezeDialogBool(show: Boolean) {
        appSettings.putBoolean(KEY_SHOW_COMPANY_FREEZE_DIALOG, show)
    }

    /**
     * Defaults to true, so the dialog shows until something stores false.
     */
    override fun readShowCompanyFreezeDialogBool(): Boolean {
        return appSettings.getBoolean(KEY_SHOW_COMPANY_FREEZE_DIALOG, true)
    }

    override fun putLastLogin(login: String) {
        appSettings.putString(KEY_LAST_LOGIN, login)
    }

    override fun readLastLogin(): String? {
        return appSettings.getString(KEY_LAST_LOGIN)
    }

    override fun putAdditionalInformationSubmitted(isSubmitted: Boolean) {
        appSettings.putBoolean(KEY_IS_ADDITIONAL_INFORMATION_SUBMITTED, isSubmitted)
    }

    override fun readAdditionalInformationSubmitted(): Boolean {
        return appSettings.getBoolean(KEY_IS_ADDITIONAL_INFORMATION_SUBMITTED)
    }

    override fun putShowDialogCampaignProsale(isShow: Boolean) {
        appSettings.putBoolean(KEY_SHOW_DIALOG_CAMPAIGN, isShow)
    }

    /**
     * Defaults to true when nothing is stored, as the drag-helper flag below does.
     */
    override fun readShowDialogCampaignProsale(): Boolean {
        return appSettings.getBoolean(KEY_SHOW_DIALOG_CAMPAIGN, true)
    }

    override fun putShowProductDragHelper(isShow: Boolean) {
        appSettings.putBoolean(KEY_IS_SHOW_PRODUCT_DRAG_HELPER, isShow)
    }

    override fun readShowProductDragHelper(): Boolean {
        return appSettings.getBoolean(KEY_IS_SHOW_PRODUCT_DRAG_HELPER, true)
    }

    override fun putUpdateDialogTimeStamp(timeStamp: Long) {
        appSettings.putLong(KEY_SHOW_UPDATE_DIALOG_DATE, timeStamp)
    }

    /**
     * reset writes 0 here, so a cleared value reads as 0.
     */
    override fun readUpdateDialogTimeStamp(): Long {
        return appSettings.getLong(KEY_SHOW_UPDATE_DIALOG_DATE)
    }

    /**
     * Saves the enum position, not its name, so reordering DarkModeDTO entries changes what saved
     * numbers mean; for example, a stored 1 reads back as entries[1].
     */
    override fun putDarkMode(mode: DarkModeDTO) {
        appSettings.putInt(KEY_DARK_MODE, DarkModeDTO.entries.indexOf(mode))
    }

    /**
     * With no int stored, getIntOrNull gives null and the mode falls back to AUTO.
     */
    override fun getDarkMode(): DarkModeDTO {
        return appSettings.getIntOrNull(KEY_DARK_MODE)?.let { DarkModeDTO.entries[it] }
            ?: DarkModeDTO.AUTO
    }
}
