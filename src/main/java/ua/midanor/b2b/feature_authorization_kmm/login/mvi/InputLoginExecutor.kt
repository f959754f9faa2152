/*
 * Runs the login screen's side effects. It turns user intents and the Init action into messages
 * dispatched to the reducer, and into labels published for navigation. On Init it dispatches the
 * phone mask and build flag, prefills a remembered phone and sends an opened event. A login click
 * starts verifyLogin, which shows loading and sends the prefix plus the digits to the repository
 * in the store scope. A failure becomes an error message; a success opens the password screen or
 * shows a registration error; loading is then hidden.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.AuthErrorEvent
import ua.midanor.b2b.core_analytics.events.AuthInputLoginOpenedEvent
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.ext.isKzPhoneNumber
import ua.midanor.b2b.core_kmm.ext.isUaPhoneNumber
import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProvider
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_authorization_kmm.domain.AuthRepository
import ua.midanor.b2b.feature_authorization_kmm.domain.models.VerifyLoginResult
import ua.midanor.b2b.feature_authorization_kmm.login.LoginStringProvider

internal class InputLoginExecutor(
    private val authRepository: AuthRepository,
    private val buildConfigProvider: BuildConfigProvider,
    private val loginStringProvider: LoginStringProvider,
    private val appSettingsRepository: AppSettingsRepository,
    private val phoneMaskProvider: PhoneMaskProvider,
    private val analytics: BaseAnalytics
) : CoroutineExecutor<InputLoginIntent, InputLoginAction, InputLoginState, InputLoginMessage, InputLoginLabel>() {

    override fun executeIntent(intent: InputLoginIntent) {
        return when (intent) {
            is InputLoginIntent.LoginClicked -> {
                // Returns early while the state reports loading, so taps during a request don't
                // start another one.
                if (state().showLoading) return

                // In registration mode the same button publishes the registration link instead of
                // verifying.
                if (state().showRegistrationState) {
                    publish(InputLoginLabel.OpenRegisterLink())
                } else {
                    verifyLogin()
                }
            }

            is InputLoginIntent.PhoneChanged -> {
                dispatch(InputLoginMessage.ChangePhone(intent.phone))
            }

            is InputLoginIntent.RegisterClicked -> {
                publish(InputLoginLabel.OpenRegisterLink())
            }
        }
    }

    override fun executeAction(action: InputLoginAction) {
        super.executeAction(action)
        if (action == InputLoginAction.Init) {
            dispatch(
                InputLoginMessage.Init(
                    phoneMask = phoneMaskProvider.getPhoneMask(),
                    isSatu = buildConfigProvider.isSatu
                )
            )
            // Prefill the field with the last used phone login, without the mask prefix
            val lastLogin = appSettingsRepository.getLastLogin()
            // Only a saved login that passes the UA or KZ phone check is prefilled; any other
            // saved value leaves the phone empty.
            if (isUaPhoneNumber(lastLogin) || isKzPhoneNumber(lastLogin)) {
                // Reads the mask from state() after the Init dispatch above, so Init must be
                // dispatched first to strip the prefix just set; e.g. prefix "+12" and saved
                // "+12345" leave "345" in the field.
                dispatch(InputLoginMessage.ChangePhone(lastLogin.removePrefix(state().phoneMask.prefix)))
            }
            analytics.send(AuthInputLoginOpenedEvent)
        }
    }

    private fun verifyLogin() {
        dispatch(InputLoginMessage.ShowLoading(true))
        // The same string, mask prefix plus typed digits, is sent for verification, passed to the
        // password screen and saved; e.g. "+12" + "345" gives "+12345".
        val login = state().phoneMask.prefix + state().phone
        // The request suspends in the executor's scope, so disposing the store cancels it.
        scope.launch {
            when (val responseState = authRepository.verifyLogin(login)) {
                is Either.Failure -> {
                    // A bad request may carry a field map and a general reason; each one present
                    // dispatches its own ShowError, with the reason dispatched after the field
                    // error. Other errors show their message, or an empty string when it is null.
                    when (val error = mapNetworkErrorToDomainError(responseState.error)) {
                        is DomainError.BadRequestError -> {
                            val errors = error.errors
                            if (!errors.isNullOrEmpty()) {
                                handleFieldsErrors(errors)
                            }

                            val reason = error.reason
                            if (!reason.isNullOrEmpty()) {
                                dispatch(InputLoginMessage.ShowError(reason))
                            }
                        }

                        else -> dispatch(InputLoginMessage.ShowError(error.message ?: ""))
                    }
                    // Sent once for every failure, whichever message was shown.
                    analytics.send(AuthErrorEvent.AuthLoginErrorEvent)
                }

                is Either.Success -> when (responseState.value) {
                    // Only a PASSWORD result saves the login, and it is saved after the navigation
                    // label is published.
                    VerifyLoginResult.PASSWORD -> {
                        publish(InputLoginLabel.OpenPasswordScreen(login))
                        appSettingsRepository.saveLastLogin(login)
                    }

                    // REGISTER shows a localized error rather than navigating; any other result
                    // changes nothing.
                    VerifyLoginResult.REGISTER -> {
                        dispatch(InputLoginMessage.ShowError(loginStringProvider.registerError()))
                    }

                    else -> {}
                }
            }
            // Runs after both the failure and success branches, so loading is cleared whichever
            // way the request ended.
            dispatch(InputLoginMessage.ShowLoading(false))
        }
    }

    /**
     * Only the phone_email entry is shown; other keys in the map are ignored.
     */
    private fun handleFieldsErrors(errors: Map<String, String>) {
        errors["phone_email"]?.let { dispatch(InputLoginMessage.ShowError(it)) }
    }
}
