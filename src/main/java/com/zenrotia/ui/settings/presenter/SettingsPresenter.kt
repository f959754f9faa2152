/*
 * Runs the settings screen: it restores a CompanySettings snapshot from the saved-state Bundle,
 * reloads settings through CompanySettingsRepository in a main-dispatcher coroutine, and sends
 * chat and order toggle changes through the RxJava repository inherited from
 * BaseSettingsPresenter. A toggle that succeeds saves an updated copy of the stored settings, so
 * later reads from the repository see the new flag. After each load, the trash and chat switches
 * are enabled or disabled from the stored settings and the user's roles. onStop cancels the
 * coroutine scope, which stops any getSettings work still running.
 */
package com.zenrotia.ui.settings.presenter

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zenrotia.R
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.settings.SettingsView
import com.zenrotia.ui.settings.model.dto.ToggleGetModel
import com.zenrotia.ui.settings.model.dto.ToggleSetModel
import com.zenrotia.utils.extensions.applySchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.onFailure
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError

class SettingsPresenter(
    private val view: SettingsView,
    apiService: ApiInterface,
    private val companySettingsRepository: CompanySettingsRepository,
    private val context: Context,
    dispatcherProvider: DispatcherProvider,
) : BaseSettingsPresenter(apiService) {

    /**
     * Built on the main dispatcher, so the view calls made inside getSettings run on the main
     * thread.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.main)

    private var settingsModel: CompanySettings? = null
    /**
     * Cleared when a toggle request finishes or fails.
     */
    private var isClicked = false

    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            try {
                // If the key is absent, getString returns null and Gson returns null for it.
                // Malformed JSON is caught below, and settingsModel then stays null.
                settingsModel = Gson().fromJson(
                    savedInstanceState.getString(BUNDLE_SETTINGS_KEY),
                    CompanySettings::class.java,
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        settingsModel?.let {
            // The restored snapshot is saved before the role check below, so that check reads the
            // restored settings.
            companySettingsRepository.saveSettings(it)
            view.onSettings(it)
        }
        if (companySettingsRepository.companySettings().isContainsRole(UserRole.COMPANY_OWNER)) {
            view.showDeleteAccountButton()
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        settingsModel?.let {
            outState.putString(BUNDLE_SETTINGS_KEY, Gson().toJson(it))
        }
    }

    fun setChatToggle(isChatHidden: Boolean) {
        // The flag is inverted: isChatHidden = true sends "off", and false sends "on".
        val model = (if (!isChatHidden) ToggleSetModel("on") else ToggleSetModel("off")).toMap()
        compositeSubscription.add(
            repository.setChatToggle(model)
                .applySchedulers()
                .doOnSubscribe { view.showProgress() }
                .subscribe(
                    { response: ToggleGetModel ->
                        if ((response.status == "ok") ||
                            response.status == "success"
                        ) {
                            // The success text goes through showError, the view's general message
                            // channel.
                            view.showError(context.getString(R.string.success))
                            isClicked = false
                            // The copy is saved only when the repository already holds settings.
                            // With null, nothing is stored.
                            companySettingsRepository.companySettings()?.copy(
                                isMessagesEnabled = !isChatHidden,
                            )?.let {
                                companySettingsRepository.saveSettings(it)
                            }
                        }
                        view.hideProgress()
                    },
                    { error -> handleDefaultError(error) },
                ),
        )
    }

    fun setOrderToggle(isOrdersEnabled: Boolean) {
        // Progress is shown before the request is built, unlike setChatToggle, which shows it in
        // doOnSubscribe.
        view.showProgress()

        val model = (
            if (isOrdersEnabled) {
                ToggleSetModel("on")
            } else {
                ToggleSetModel("off")
            }
            ).toMap()
        compositeSubscription.add(
            repository.setOrderToggle(model)
                .applySchedulers()
                .subscribe(
                    { response: ToggleGetModel ->
                        if (response.status == "ok" || response.status == "success") {
                            view.showError(context.getString(R.string.success))
                            companySettingsRepository.companySettings()?.copy(
                                isOrdersEnabled = isOrdersEnabled,
                            )?.let {
                                companySettingsRepository.saveSettings(it)
                            }
                        }
                        // Here isClicked is cleared whatever the status, while setChatToggle
                        // clears it only on success.
                        isClicked = false
                        view.hideProgress()
                    },
                    { error -> handleDefaultError(error) },
                ),
        )
    }

    fun getSettings() {
        scope.launch {
            // A failed load shows an error but does not stop the steps below, which then work from
            // whatever settings are already stored.
            companySettingsRepository.loadCompanySettingsAndSaveToStorage().onFailure {
                val error = mapNetworkErrorToDomainError(it).mapToDefaultPromError()
                // When the title string is empty, the description is shown instead.
                val errorText = context.getString(error.title).ifEmpty { context.getString(error.description) }
                view.showError(errorText)
            }
            checkIsEnableTrashSwitch()
            checkIsEnableChatSwitch()
            companySettingsRepository.companySettings()?.let {
                view.onSettings(it)
            }
            view.hideProgress()
        }
    }

    private fun checkIsEnableTrashSwitch() {
        val isPeriodFreeze = companySettingsRepository.companySettings()?.isCompanyFreezePeriodEnabled ?: false
        // True when the user does not have the COMPANY_MANAGER role.
        val isManager = !companySettingsRepository.companySettings().isContainsRole(UserRole.COMPANY_MANAGER)
        val isBasePackage = companySettingsRepository.companySettings()?.companyPackageType == CompanyPackageType.BASE
        val isPackagePaid = companySettingsRepository.companySettings()?.isPackagePaid ?: false

        // Example: no freeze period, no manager role, and a BASE package that is unpaid gives
        // !false && true && (true || false) = enabled.
        val enable = !isPeriodFreeze && isManager && (isBasePackage || isPackagePaid)

        view.enableTrashSwitch(enable)
    }

    private fun checkIsEnableChatSwitch() {
        val isPeriodFreeze = companySettingsRepository.companySettings()?.isCompanyFreezePeriodEnabled ?: false
        val isPackagePaid = companySettingsRepository.companySettings()?.isPackagePaid ?: false
        // Reads roles from getUserRole rather than from the stored settings, so a user with
        // COMPANY_MANAGER gets the chat switch disabled.
        val isAdmin = companySettingsRepository.getUserRole().contains(UserRole.COMPANY_MANAGER)
        val isBasePackage = companySettingsRepository.companySettings()?.companyPackageType == CompanyPackageType.BASE

        // The chat switch stays available whether messages are currently on or off in the stored settings.
        val enable = !isPeriodFreeze && !isAdmin && (isBasePackage || isPackagePaid)

        view.enableChatSwitch(enable)
    }

    private fun handleDefaultError(error: Throwable) {
        view.hideProgress()
        isClicked = false
        if (error is HttpException) {
            // HTTP errors are parsed by NetworkErrorHandler. A missing message shows an empty
            // string.
            val errorModel = NetworkErrorHandler().errorHandler(error)
            view.showError(errorModel.message.orEmpty())
        } else if (error.message != null) {
            // For other errors with a null message, nothing is shown, but progress is still hidden
            // and isClicked cleared.
            view.showError(error.message!!)
        }
    }

    override fun onStop() {
        super.onStop()
        // After cancellation, this scope can no longer run the coroutine work from getSettings.
        scope.cancel()
    }

    companion object {
        /**
         * The Bundle key that holds the settings as JSON between onSaveInstanceState and onCreate.
         */
        private const val BUNDLE_SETTINGS_KEY = "BUNDLE_SETTINGS_KEY"
    }
}
