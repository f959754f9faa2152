/*
 * Turns password-screen intents into state messages, one-off labels and analytics events for an
 * MVIKotlin store. A login click sets loading, verifies the stored login and password through the
 * auth repository in the store scope, and then either shows an error, navigates to SMS
 * confirmation, or saves the token and loads company settings before navigating to the main
 * screen. Loading is cleared after the result handlers finish, and the showLoading flag blocks
 * overlapping requests.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import kotlinx.coroutines.launch

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.AuthErrorEvent
import ua.midanor.b2b.core_analytics.events.AuthInputPasswordOpenedEvent
import ua.midanor.b2b.core_analytics.events.AuthSuccessLoginEvent
import ua.midanor.b2b.core_kmm.onFailure
import ua.midanor.b2b.core_kmm.onSuccess
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_authorization_kmm.domain.AuthRepository
import ua.midanor.b2b.feature_authorization_kmm.domain.models.VerifyPasswordResult

class InputPasswordExecutor(
    private val authRepository: AuthRepository,
    private val companySettingsRepository: CompanySettingsRepository,
    private val analytics: BaseAnalytics
): CoroutineExecutor<InputPasswordIntent, InputPasswordAction, InputPasswordState, InputPasswordMessage, InputPasswordLabel>() {

    /**
     * Runs the default action handling first, then sends the screen-opened event; since the
     * factory's bootstrapper dispatches only Init, this fires once per store.
     */
    override fun executeAction(action: InputPasswordAction) {
        super.executeAction(action)
        analytics.send(AuthInputPasswordOpenedEvent)
    }

    override fun executeIntent(intent: InputPasswordIntent) {
        when(intent) {
            is InputPasswordIntent.ChangePassword -> {
                // Input over 100 characters is dropped without a message, so a 101-character paste
                // leaves the previous password in state.
                if (intent.password.length > 100) return
                dispatch(InputPasswordMessage.ChangePassword(intent.password))
            }

            is InputPasswordIntent.PasswordRecoveryClicked -> {
                publish(InputPasswordLabel.NavigateToPassRecovery)
            }

            is InputPasswordIntent.LoginClicked -> {
                // Loading is set synchronously before the coroutine starts, so a second click
                // during an in-flight request returns here.
                if (state().showLoading) return
                verifyPassword()
            }
        }
    }

    private fun verifyPassword() {
        dispatch(InputPasswordMessage.ShowLoading(true))

        scope.launch {
            authRepository
                .verifyPassword(state().login, state().password)
                .onFailure {
                    // Every failure sends the password-error analytics event; bad requests get
                    // field-aware handling, and any other error shows its message or an empty
                    // string.
                    val domainError = mapNetworkErrorToDomainError(it)
                    if (domainError is DomainError.BadRequestError) {
                        handleBadRequestError(domainError)
                    } else {
                        dispatch(InputPasswordMessage.ShowError(domainError.message.orEmpty()))
                    }
                    analytics.send(AuthErrorEvent.AuthPasswordErrorEvent)
                }
                .onSuccess {
                    when(it) {
                        is VerifyPasswordResult.NavigateToSmsConfirm -> {
                            // The login is passed as the phone, together with the typed password,
                            // for the SMS confirmation step.
                            publish(
                                InputPasswordLabel.NavigateToSmsConfirm(
                                    phone = state().login,
                                    password = state().password
                                )
                            )
                        }

                        is VerifyPasswordResult.Logged -> {
                            // The token is saved before the settings load, so it is already stored
                            // when that load runs.
                            companySettingsRepository.saveAccessToken(it.userDomain.token)
                            companySettingsRepository
                                .loadCompanySettingsAndSaveToStorage()
                                .onFailure {
                                    dispatch(InputPasswordMessage.ShowError(it.message.orEmpty()))
                                }
                                .onSuccess { settings ->
                                    settings?.let {
                                    // The success event is sent only for non-null settings, with a
                                    // missing packageType sent as an empty string.
                                    analytics.send(
                                        AuthSuccessLoginEvent(
                                            companyId = it.companyId,
                                            token = it.userId,
                                            packageType = it.packageType.orEmpty()
                                        )
                                    )
                                    }
                                    // Navigation happens after any successful settings load,
                                    // including a null result; a failed load shows its error and
                                    // stays on this screen.
                                    publish(InputPasswordLabel.NavigateToMainScreen)
                                }
                        }
                    }
                }

            // Runs in the same coroutine once the result handlers return, clearing loading after
            // both success and failure.
            dispatch(InputPasswordMessage.ShowLoading(false))
        }
    }

    /**
     * The branches are checked in order and only the first match acts; if none match, no message
     * is shown and only loading is cleared.
     */
    private fun handleBadRequestError(domainError: DomainError.BadRequestError) {
        when {
            // This code is treated like an SMS-confirmation result, so the user moves on instead
            // of seeing an error.
            domainError.code == "SMS_CODE_ALREADY_SENT" -> {
                publish(
                    InputPasswordLabel.NavigateToSmsConfirm(
                        phone = state().login,
                        password = state().password
                    )
                )
            }

            // Only the "password" entry is shown; for example, errors containing only a "login"
            // key show nothing, and reason is not checked because this branch was already chosen.
            domainError.errors?.isNotEmpty() == true -> {
                domainError.errors?.get("password")?.let {
                    dispatch(InputPasswordMessage.ShowError(it))
                }
            }

            domainError.reason?.isNotEmpty() == true -> {
                dispatch(InputPasswordMessage.ShowError(domainError.reason.orEmpty()))
            }
        }
    }
}
