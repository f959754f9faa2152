/*
 * Turns settings-screen intents and the startup action into state messages and one-off labels for
 * an MVIKotlin store. On Init it reads the cached company settings to fill in the phone, the chat
 * and order toggles and the delete-account button, then reads the saved dark mode. A toggle click
 * flips the current checked value and sends it through the remote settings repository in the
 * executor's coroutine scope. On success it copies the new value into the cached company settings,
 * and it brackets the call with loading on and off messages. Navigation and error feedback go out
 * as labels, and state changes go to the reducer through dispatch.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload
import ua.midanor.b2b.feature.settings.repository.SettingsRepository
import ua.midanor.b2b.feature.settings.strings.SettingsStringProvider

internal class SettingsExecutor(
    private val companySettingsRepository: CompanySettingsRepository,
    private val settingsRepository: SettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val stringProvider: SettingsStringProvider,
) : CoroutineExecutor<SettingsIntent, SettingsAction, SettingsState, SettingsMessage, SettingsLabel>() {

    override fun executeAction(action: SettingsAction) {
        when (action) {
            is SettingsAction.Init -> {
                // The run block makes the cached settings the receiver for the three init
                // extensions; if nothing is cached, the phone, toggles and delete button keep
                // their initial state.
                companySettingsRepository.companySettings()?.run {
                    initPhone()
                    initToggles()
                    initDeleteAccountButton()
                }
                // This sits outside the null check, so dark mode is restored even when no company
                // settings are cached.
                dispatch(SettingsMessage.SetDarkMode(appSettingsRepository.getDarkMode()))
            }
        }
    }

    override fun executeIntent(intent: SettingsIntent) {
        when (intent) {
            SettingsIntent.OrderToggleClicked -> updateOrderToggle()
            SettingsIntent.ChatToggleClicked -> updateChatToggle()
            SettingsIntent.DeleteAccountClicked -> publish(SettingsLabel.OpenDeleteAccountScreen)
            SettingsIntent.OnBackPressed -> publish(SettingsLabel.GoBack)
            is SettingsIntent.DarkModeChanged -> {
                // The mode is persisted, announced through a label so the host can switch theme,
                // and kept in state, which later seeds OpenThemeDialog.
                appSettingsRepository.saveDarkMode(intent.mode)
                publish(SettingsLabel.UpdateTheme(intent.mode))
                dispatch(SettingsMessage.SetDarkMode(intent.mode))
            }

            SettingsIntent.PhoneClicked -> {
                // A missing phone is passed on as an empty string rather than null.
                val payload = PhonePayload(state().phoneNumber.orEmpty())
                publish(SettingsLabel.OpenPhoneScreen(payload))
            }

            is SettingsIntent.PhoneChanged -> {
                dispatch(SettingsMessage.SetPhone(intent.phone))
            }

            SettingsIntent.ChangeThemeClicked -> {
                publish(SettingsLabel.OpenThemeDialog(state().darkMode))
            }

            // Retry reruns the whole Init sequence, re-reading the cached company settings and the
            // dark mode.
            SettingsIntent.RetryOnError -> executeAction(SettingsAction.Init)
        }
    }

    private fun updateOrderToggle() {
        dispatch(SettingsMessage.ShowLoading(true))
        // The requested value is the inverse of the current state, read before the request:
        // checked true sends false. State changes only after the repository reports success.
        val toggleValue = !state().orderToggleState.isChecked
        scope.launch {
            val result = settingsRepository.setOrderToggle(toggleValue)
            when (result) {
                is Either.Success -> {
                    // The cached company settings are updated too, so a later Init shows the same
                    // value; this step is skipped when nothing is cached.
                    companySettingsRepository.companySettings()?.run {
                        companySettingsRepository.saveSettings(
                            copy(isOrdersEnabled = toggleValue),
                        )
                    }
                    dispatch(SettingsMessage.OrderToggle(toggleValue))
                }
                is Either.Failure -> {
                    // On failure the toggle state stays as it was and the error's message is
                    // shown, falling back to a default text when the message is null.
                    publish(SettingsLabel.ErrorMsg(result.error.message ?: stringProvider.getDefaultErrorText()))
                }
            }
            // Loading is cleared after either branch.
            dispatch(SettingsMessage.ShowLoading(false))
        }
    }

    /**
     * Same flow as updateOrderToggle, applied to the chat setting and the cached isMessagesEnabled
     * flag.
     */
    private fun updateChatToggle() {
        dispatch(SettingsMessage.ShowLoading(true))
        val toggleValue = !state().chatToggleState.isChecked

        scope.launch {
            val result = settingsRepository.setChatToggle(toggleValue)
            when (result) {
                is Either.Success -> {
                    companySettingsRepository.companySettings()?.run {
                        companySettingsRepository.saveSettings(
                            copy(isMessagesEnabled = toggleValue),
                        )
                    }
                    dispatch(SettingsMessage.ChatToggle(toggleValue))
                }
                is Either.Failure -> {
                    publish(SettingsLabel.ErrorMsg(result.error.message ?: stringProvider.getDefaultErrorText()))
                }
            }
            dispatch(SettingsMessage.ShowLoading(false))
        }
    }

    /**
     * The phone is set only when a verified phone exists; otherwise the state keeps its previous
     * value.
     */
    private fun CompanySettings.initPhone() {
        this.userVerifiedPhone?.let {
            dispatch(SettingsMessage.SetPhone(it))
        }
    }

    private fun CompanySettings.initDeleteAccountButton() {
        // The delete-account button is shown only to users holding the company-owner role.
        val canShow = isContainsRole(UserRole.COMPANY_OWNER)
        dispatch(SettingsMessage.SetDeleteAccountButton(canShow))
    }

    private fun CompanySettings.initToggles() {
        // A null freeze flag counts as not frozen.
        val freezed = this.isCompanyFreezePeriodEnabled ?: false
        val hasNoManager = isContainsRole(UserRole.COMPANY_MANAGER).not()
        val isBasePkg = companyPackageType == CompanyPackageType.BASE
        // Both toggles share one enabled flag: it is true when the package is BASE or paid, the
        // company is not frozen and the user lacks the manager role. For example, a paid non-base
        // package, unfrozen, enables them, while the same user holding the manager role gets them
        // disabled. Their checked values come straight from the cached settings.
        val isEnabled = (isBasePkg || this.isPackagePaid) && freezed.not() && hasNoManager
        // Chat toggle state first, order toggle state second
        dispatch(
            SettingsMessage.InitToggles(
                ToggleState(
                    isEnabled = isEnabled,
                    isChecked = this.isMessagesEnabled,
                ),
                ToggleState(
                    isEnabled = isEnabled,
                    isChecked = this.isOrdersEnabled,
                ),
            ),
        )
    }
}
