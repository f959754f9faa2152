/*
 * Drives the SMS one-time-code screen, covering login confirmation, phone verification and
 * password restore. Intents and the StartTimer action arrive, state changes go out as
 * SmsConfirmMessage dispatches, and one-shot outcomes go out as published labels. Which repository
 * call runs on confirm or resend depends on the SmsConfirmPayload subtype in state. A 120-second
 * countdown held in timerJob decides when resending is allowed. Network work runs in scope
 * coroutines, each wrapped in ShowProgress true and false, and isLoading blocks a second confirm.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.AuthErrorEvent
import ua.midanor.b2b.core_analytics.events.AuthInputOtpOpenedEvent
import ua.midanor.b2b.core_analytics.events.AuthResendOtpClickedEvent
import ua.midanor.b2b.core_analytics.events.AuthSuccessLoginEvent
import ua.midanor.b2b.core_analytics.events.AuthSuccessOtpValidationEvent
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.ext.formatPhoneNumber
import ua.midanor.b2b.core_kmm.ext.removeAllExceptNumbers
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.kmm.feature.sms.domain.SmsConfirmRepository
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload

class SmsConfirmExecutor(
    private val smsConfirmRepository: SmsConfirmRepository,
    private val companySettingsRepository: CompanySettingsRepository,
    private val buildConfigProvider: BuildConfigProvider,
    private val analytics: BaseAnalytics,
) :
    CoroutineExecutor<SmsConfirmIntent, SmsConfirmAction, SmsConfirmState, SmsConfirmMessage, SmsConfirmLabel>() {

    /**
     * Holds the running countdown coroutine. ReSendClicked checks isActive on it to ignore taps
     * while counting, and startTimer replaces it.
     */
    private var timerJob: Job? = null

    // Resend countdown length in seconds
    private val timer: Int = 120

    /**
     * StartTimer dispatches the formatted phone, then starts the countdown. The opened-OTP
     * analytics event is sent only for the login flow.
     */
    override fun executeAction(action: SmsConfirmAction) {
        when (action) {
            is SmsConfirmAction.StartTimer -> {
                // The phone format depends on whether the build's project type is PROM.
                dispatch(
                    SmsConfirmMessage.ChangeFormattedPhone(
                        state().payload.phone.formatPhoneNumber(
                            isProm = buildConfigProvider.getProjectType == BuildConfigProvider.Project.PROM
                        )
                    )
                )
                startTimer()
                if (state().payload is SmsConfirmPayload.ConfirmAuthPayload) {
                    analytics.send(AuthInputOtpOpenedEvent)
                }
            }
        }
    }

    override fun executeIntent(intent: SmsConfirmIntent) {
        when (intent) {
            is SmsConfirmIntent.OnOtpChanged -> {
                // The length check runs on the raw input before the non-digits are stripped. For
                // example, with digitCount 4, pasting "12-34" (5 chars) is dropped whole even
                // though it holds only 4 digits.
                if (intent.otp.length > state().digitCount) return
                dispatch(SmsConfirmMessage.ChangeOtp(intent.otp.removeAllExceptNumbers()))
            }

            is SmsConfirmIntent.OnBackClicked -> {
                publish(SmsConfirmLabel.Back)
            }

            is SmsConfirmIntent.OnConfirmClicked -> {
                // Stops a second verification request from starting while one is in flight.
                if (state().isLoading) return
                when (val payload = state().payload) {
                    is SmsConfirmPayload.ConfirmAuthPayload -> confirmAuth(
                        payload.phone,
                        payload.password
                    )

                    is SmsConfirmPayload.ConfirmPhonePayload -> confirmPhone()
                    is SmsConfirmPayload.ConfirmRestorePasswordPayload -> confirmRestorePassword()
                }
            }

            is SmsConfirmIntent.ReSendClicked -> {
                // The phone-verification payload sends no new code here, but it still restarts the
                // countdown and disables resend below.
                if (timerJob?.isActive == true) return
                when (val payload = state().payload) {
                    is SmsConfirmPayload.ConfirmAuthPayload -> resendAuthCode(payload.phone)

                    is SmsConfirmPayload.ConfirmPhonePayload -> {
                    }

                    is SmsConfirmPayload.ConfirmRestorePasswordPayload -> resendAuthCode(payload.phone)
                }
                // The countdown's final tick dispatches ChangeResend(true), which undoes the false
                // dispatched next.
                startTimer()
                dispatch(SmsConfirmMessage.ChangeResend(false))
            }
        }
    }

    /**
     * Runs in its own coroutine, so callers do not wait for it. If no company settings are stored
     * (null), nothing is saved.
     */
    private fun savePhoneToCompanySettings(phone: String) {
        scope.launch {
            companySettingsRepository.companySettings()
                ?.also {
                    companySettingsRepository.saveSettings(it.copy(userVerifiedPhone = phone))
                }
        }
    }

    private fun startTimer() {
        timerJob = scope.launch {
            // Runs 121 ticks one second apart, with it going 0..120, so the screen shows 120 down
            // to 0. Only the tick at it = 120 ("0") re-enables resend. The job stays active
            // through the one-second delay after that tick.
            repeat(timer + 1) {
                showTimerTick(timer - it, it >= timer)
                delay(1000L)
            }
        }
    }

    private fun showTimerTick(second: Int, isFinished: Boolean) {
        dispatch(SmsConfirmMessage.ChangeTimer(second.toString()))
        if (isFinished) {
            dispatch(SmsConfirmMessage.ChangeResend(true))
        }
    }

    private fun confirmPhone() {
        dispatch(SmsConfirmMessage.ShowProgress())
        scope.launch {
            // The phone and OTP are read from state when the coroutine runs, not when confirm was
            // clicked.
            when (val result = smsConfirmRepository.verifyPhone(phone = state().payload.phone, otp = state().otp)) {
                is Either.Failure -> publish(
                    SmsConfirmLabel.ErrorMsg(
                        mapNetworkErrorToDomainError(result.error).message.orEmpty()
                    )
                )

                is Either.Success -> {
                    savePhoneToCompanySettings(state().payload.phone)
                    publish(SmsConfirmLabel.Confirmed)
                }
            }
            // Clears the progress after both success and failure.
            dispatch(SmsConfirmMessage.ShowProgress(false))
        }
    }

    private fun confirmAuth(login: String, password: String) {
        dispatch(SmsConfirmMessage.ShowProgress())
        scope.launch {
            when (val result = smsConfirmRepository.verifyAuth(login = login, password = password, otp = state().otp)) {
                is Either.Failure -> {
                    // For a bad request, the first field error is dispatched and then the
                    // non-empty reason. So up to two ShowErrorMessage messages go out, with the
                    // reason last. Other errors show their message, or an empty string.
                    when (val error = mapNetworkErrorToDomainError(result.error)) {
                        is DomainError.BadRequestError -> {
                            error.errors?.let { if (it.isNotEmpty()) handleFieldsErrors(it) }
                            error.reason?.let { if (it.isNotEmpty()) dispatch(SmsConfirmMessage.ShowErrorMessage(it)) }
                        }

                        else -> {
                            dispatch(SmsConfirmMessage.ShowErrorMessage(error.message.orEmpty()))
                        }
                    }
                    // The OTP error event is sent for every failure type.
                    analytics.send(AuthErrorEvent.AuthOtpErrorEvent)
                }

                is Either.Success -> {
                    savePhoneToCompanySettings(result.value.phone)
                    // The token is stored before the company settings load. It stays stored even
                    // if that load fails, in which case ErrorMsg is published instead of
                    // Confirmed.
                    companySettingsRepository.saveAccessToken(result.value.token)
                    when (val settings = companySettingsRepository.loadCompanySettingsAndSaveToStorage()) {
                        is Either.Failure -> publish(SmsConfirmLabel.ErrorMsg(settings.error.message.orEmpty()))
                        is Either.Success -> {
                            // When the loaded settings are null, the success analytics are skipped
                            // but Confirmed is still published.
                            settings.value?.let { authSuccessAnalyticsEvents(it) }
                            publish(SmsConfirmLabel.Confirmed)
                        }
                    }
                }
            }
            dispatch(SmsConfirmMessage.ShowProgress(false))
        }
    }

    private fun confirmRestorePassword() {
        dispatch(SmsConfirmMessage.ShowProgress())
        scope.launch {
            when (val result = smsConfirmRepository.verifyRestorePassword(phone = state().payload.phone, otp = state().otp)) {
                is Either.Failure -> {
                    when (val error = mapNetworkErrorToDomainError(result.error)) {
                        is DomainError.BadRequestError -> {
                            // Same error handling as in confirmAuth, but this flow sends no
                            // analytics.
                            error.errors?.let { if (it.isNotEmpty()) handleFieldsErrors(it) }
                            error.reason?.let { if (it.isNotEmpty()) dispatch(SmsConfirmMessage.ShowErrorMessage(it)) }
                        }

                        else -> {
                            dispatch(SmsConfirmMessage.ShowErrorMessage(error.message.orEmpty()))
                        }
                    }
                }

                is Either.Success -> {
                    // More than one returned entry opens the company list, and exactly one opens
                    // password creation with that entry. An empty list makes first() throw
                    // NoSuchElementException.
                    if (result.value.size > 1) publish(SmsConfirmLabel.OpenCompanyList(result.value))
                    else publish(SmsConfirmLabel.OpenCreatePassword(result.value.first()))
                }
            }
            dispatch(SmsConfirmMessage.ShowProgress(false))
        }
    }

    /**
     * Sends both the OTP-validation and the login-success events with the same fields. userId is
     * passed as the token argument, and a null packageType becomes an empty string.
     */
    private fun authSuccessAnalyticsEvents(companySettings: CompanySettings) {
        analytics.send(
            AuthSuccessOtpValidationEvent(
                companyId = companySettings.companyId,
                token = companySettings.userId,
                packageType = companySettings.packageType.orEmpty(),
            )
        )
        analytics.send(
            AuthSuccessLoginEvent(
                companyId = companySettings.companyId,
                token = companySettings.userId,
                packageType = companySettings.packageType.orEmpty(),
            )
        )
    }

    private fun resendAuthCode(phone: String) {
        // The resend analytics event is sent before the request, so it is counted even when the
        // request fails.
        analytics.send(AuthResendOtpClickedEvent)
        dispatch(SmsConfirmMessage.ShowProgress())
        scope.launch {
            // On success nothing beyond clearing the progress happens. The countdown was already
            // restarted by the caller.
            when (val result = smsConfirmRepository.resendAuthOtp(phone)) {
                is Either.Failure -> publish(SmsConfirmLabel.ErrorMsg(result.error.message.orEmpty()))
                is Either.Success -> Unit
            }
            dispatch(SmsConfirmMessage.ShowProgress(false))
        }
    }

    /**
     * Only the first value of the map is shown, in the map's iteration order. An empty map
     * dispatches nothing.
     */
    private fun handleFieldsErrors(errors: Map<String, String>) {
        val message = errors.values.firstOrNull()
        if (message != null) {
            dispatch(SmsConfirmMessage.ShowErrorMessage(message))
        }
    }
}
