/*
 * Turns user intents on the delete-account screen into reducer messages and one-off labels. Typing
 * a password stores it with any earlier error cleared and enables the delete button when the
 * password is not blank. Confirming deletion turns on loading and sends the current password to
 * the repository. Success publishes a logout label. Failure closes the dialog, turns loading off
 * and maps the error: bad-request errors can put a server message on the password field and show
 * their reason, and any other error shows default text.
 */
package ua.midanor.b2b.feature.settings.delete_account

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.FieldError
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature.settings.repository.SettingsRepository
import ua.midanor.b2b.feature.settings.strings.SettingsStringProvider

internal class DeleteAccountExecutor(
    private val settingsRepository: SettingsRepository,
    private val stringProvider: SettingsStringProvider
) : CoroutineExecutor<DeleteAccountIntent, Unit, DeleteAccountState, DeleteAccountMessage, DeleteAccountLabel>() {

    /**
     * The store is built with Unit as its action type, so there is no startup work and only
     * intents drive this executor.
     */
    override fun executeAction(action: Unit) {

    }

    override fun executeIntent(intent: DeleteAccountIntent) {
        when (intent) {
            DeleteAccountIntent.BackClicked -> {
                publish(DeleteAccountLabel.GoBack)
            }

            DeleteAccountIntent.CancelClicked -> {
                publish(DeleteAccountLabel.CloseConfirmDialog)
            }

            DeleteAccountIntent.DeleteAccountClicked -> {
                // Loading turns on before the coroutine starts. Only the failure path turns it
                // off; success moves on to logout.
                dispatch(DeleteAccountMessage.ShowLoading(true))
                scope.launch {
                    // state() is read inside the coroutine, so the request uses the password held
                    // in state at that moment.
                    settingsRepository.deleteAccount(state().fieldState.value).run {
                        (this as? Either.Success)?.value?.let {
                            // Logout is published only when the success value is non-null; a null
                            // value publishes nothing and leaves loading on.
                            publish(DeleteAccountLabel.Logout)
                        }
                        (this as? Either.Failure)?.error?.let { networkError ->
                            publish(DeleteAccountLabel.CloseConfirmDialog)
                            dispatch(DeleteAccountMessage.ShowLoading(false))
                            // Only BadRequestError gets field-level handling; every other mapped
                            // error falls through to the generic message.
                            when (val error = mapNetworkErrorToDomainError(networkError)) {
                                is DomainError.BadRequestError -> {
                                    // Server-side validation message for the password field
                                    error.errors?.get("current_password")?.let { msg ->
                                        dispatch(
                                            DeleteAccountMessage.UpdatePassword(
                                                state().fieldState.copy(
                                                    error = FieldError.Error(msg)
                                                )
                                            )
                                        )
                                    }
                                    // The reason shows only when it is non-null and non-empty, and
                                    // it can appear together with the field error above.
                                    error.reason.takeIf { !it.isNullOrEmpty() }?.let {
                                        publish(DeleteAccountLabel.ErrorMsg(it))
                                    }
                                }

                                else -> {
                                    // The mapped error is passed along with the default text so
                                    // the label carries both.
                                    publish(
                                        DeleteAccountLabel.ErrorMsg(
                                            domainError = error,
                                            message = stringProvider.getDefaultErrorText()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is DeleteAccountIntent.ShowConfirmDialog -> {
                publish(DeleteAccountLabel.ShowConfirmDialog)
            }

            is DeleteAccountIntent.UpdatePassword -> {
                // Editing clears the previous field error so a stale server message does not stay
                // on screen.
                dispatch(
                    DeleteAccountMessage.UpdatePassword(
                        state().fieldState.copy(value = intent.password, error = null)
                    )
                )
                // The stored value is untrimmed, but the button check trims it, so input such as "
                // " keeps the button disabled.
                dispatch(
                    DeleteAccountMessage.UpdateDeleteButtonState(
                        intent.password.trim().isNotEmpty()
                    )
                )
            }
        }
    }
}
