/*
 * Runs the side effects of the phone-entry step of password recovery. On Init it loads the mask,
 * pre-fills a saved Ukrainian or Kazakh login and logs a screen event. On Next it sends the mask
 * prefix plus the typed digits to the recovery repository in the store scope. Success publishes a
 * label and failure dispatches an error, with loading shown around the request.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.authorization.data.models.RestorePasswordDTO
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.AuthErrorEvent
import ua.midanor.b2b.core_analytics.events.PasswordRecoveryPhoneScreenOpenedEvent
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.ext.isKzPhoneNumber
import ua.midanor.b2b.core_kmm.ext.isUaPhoneNumber
import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProvider
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature.password.recovery.PasswordRecoveryStringProvider
import ua.midanor.b2b.feature.password.recovery.domain.PassRecoveryRepository

class InputPhoneExecutor(
    private val passRecoveryRepository: PassRecoveryRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val phoneMaskProvider: PhoneMaskProvider,
    private val stringProvider: PasswordRecoveryStringProvider,
    private val analytics: BaseAnalytics
) : CoroutineExecutor<InputPhoneIntent, InputPhoneAction, InputPhoneState, InputPhoneMessage, InputPhoneLabel>() {

    override fun executeAction(action: InputPhoneAction) {
        super.executeAction(action)
        when (action) {
            is InputPhoneAction.Init -> {
                // This is dispatched before state() is read below, so the prefix stripped there
                // comes from the state after this message has been reduced.
                dispatch(InputPhoneMessage.Init(phoneMaskProvider.getPhoneMask()))
                val savedPhoneNumber = appSettingsRepository.getLastLogin()
                if (savedPhoneNumber.isUaPhoneNumber() || savedPhoneNumber.isKzPhoneNumber()) {
                    // Only the local part is stored: with prefix P, a saved login P+digits becomes
                    // digits, and a login without P is kept whole.
                    val phone = savedPhoneNumber.removePrefix(state().phoneMask.prefix)
                    dispatch(InputPhoneMessage.ChangePhone(phone = phone))
                }
                analytics.send(PasswordRecoveryPhoneScreenOpenedEvent)
            }
        }
    }

    override fun executeIntent(intent: InputPhoneIntent) {
        when (intent) {
            is InputPhoneIntent.PhoneChanged -> dispatch(InputPhoneMessage.ChangePhone(phone = intent.phone))
            InputPhoneIntent.OnNextClicked -> {
                // Taps are skipped while a request runs, because ShowLoading(true) is dispatched
                // before the launch; without this guard, double taps would send duplicate
                // requests.
                if (state().showLoading) return
                restorePassword()
            }
        }
    }

    private fun restorePassword() {
        dispatch(InputPhoneMessage.ShowLoading(isLoading = true))
        // Reverses the stripping done on Init: the request gets the mask prefix followed by the
        // typed digits.
        val phone = state().phoneMask.prefix + state().phone
        scope.launch {
            when (val result = passRecoveryRepository.restorePassword(phone = phone)) {
                is Either.Success -> {
                    // The label carries the phone the server returned, not the locally built one.
                    val data = result.value as RestorePasswordDTO
                    dispatch(InputPhoneMessage.HideError)
                    publish(InputPhoneLabel.OpenCodeScreen(phone = data.userPhone))
                }

                is Either.Failure -> {
                    // Bad requests get detailed messages; any other error shows its message, or an
                    // empty string when it has none.
                    val message = mapNetworkErrorToDomainError(result.error)
                    when(message) {
                        is DomainError.BadRequestError -> handleBadRequestError(message)
                        else -> dispatch(InputPhoneMessage.ShowError(error = message.message.orEmpty()))
                    }
                    // Sent for every failure, whichever message was shown.
                    analytics.send(AuthErrorEvent.PhoneErrorEvent)
                }
            }

            // Reached after both branches, which clears loading so Next is accepted again.
            dispatch(InputPhoneMessage.ShowLoading(isLoading = false))
        }
    }

    /**
     * Picks one message in priority order: the already-sent SMS code text, then the first field
     * error, then the reason.
     */
    private fun handleBadRequestError(error: DomainError.BadRequestError) {
        if (error.code == "SMS_CODE_ALREADY_SENT") {
            dispatch(InputPhoneMessage.ShowError(stringProvider.getSmsHasAlreadySentErrorMessage()))
            return
        }

        error.errors?.values?.firstOrNull()?.let { message ->
            dispatch(InputPhoneMessage.ShowError(error = message))
            return
        }

        // If reason is null too, no error is dispatched, though the caller still clears loading.
        error.reason?.let { reason ->
            dispatch(InputPhoneMessage.ShowError(error = reason))
        }
    }
}
