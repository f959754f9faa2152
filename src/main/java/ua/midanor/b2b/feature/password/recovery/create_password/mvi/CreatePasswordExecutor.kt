/*
 * Runs the create-password store's side effects. It turns intents into messages, and the reducer
 * applies those messages to the state. A submit calls the repository with the account email and
 * token plus the typed password. A failure becomes an error message, while a success publishes a
 * navigation label; each outcome also sends its analytics event.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import kotlinx.coroutines.launch

import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.AuthErrorEvent
import ua.midanor.b2b.core_analytics.events.PasswordRecoverySuccessEvent
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature.password.recovery.domain.PassRecoveryRepository

internal class CreatePasswordExecutor(
    private val passRecoveryRepository: PassRecoveryRepository,
    private val analytics: BaseAnalytics
) : CoroutineExecutor<CreatePasswordIntent,
        CreatePasswordAction,
        CreatePasswordState,
        CreatePasswordMessage,
        CreatePasswordLabel>() {

    /**
     * Input is not validated against the password rules here. Only its length is checked before it
     * is dispatched.
     */
    override fun executeIntent(intent: CreatePasswordIntent) {
        when (intent) {
            is CreatePasswordIntent.ChangePassword -> {
                // Input over 100 characters is dropped without a message, so the stored password
                // keeps its last accepted value.
                if (intent.password.length > 100) return
                dispatch(CreatePasswordMessage.ChangePassword(intent.password))
            }

            CreatePasswordIntent.ChangePasswordClicked -> {
                // Ignores a repeated submit while a request is running, so a double tap sends one
                // request.
                if (state().showLoading) return
                changePassword()
            }
        }
    }

    private fun changePassword() {
        // Loading is dispatched synchronously before the coroutine starts, so the guard above sees
        // it at once.
        dispatch(CreatePasswordMessage.ShowLoading(true))

        // state() is read inside the coroutine, so the request uses the password as it is when the
        // launched block runs.
        scope.launch {
            val changeResult = passRecoveryRepository.changePassword(
                email = state().account.email,
                password = state().password,
                token = state().account.token
            )

            // When the mapped error has no message, an empty string is dispatched instead.
            if (changeResult is Either.Failure) {
                dispatch(
                    CreatePasswordMessage.ShowError(
                        errorMessage = mapNetworkErrorToDomainError(changeResult.error).message ?: ""
                    )
                )
                analytics.send(
                    AuthErrorEvent.NewPasswordErrorEvent
                )
            }

            if (changeResult is Either.Success) {
                // The label goes out before the analytics event. Navigation comes from the label,
                // not from a state change.
                publish(CreatePasswordLabel.NavigateToLogin)
                analytics.send(PasswordRecoverySuccessEvent)
            }
        }
    }
}
