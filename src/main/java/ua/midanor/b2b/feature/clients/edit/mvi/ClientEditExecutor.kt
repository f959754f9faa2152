/*
 * Turns the edit-client screen's user intents and its startup action into reducer messages and
 * one-off labels. Init loads the phone mask and any client passed in the payload. Field edits
 * replace the whole FieldState, which also clears that field's error. On save, it validates
 * locally, builds a ClientEditBody from the current state, and calls the repository in the store
 * scope. It then maps the result to success labels, per-field server errors or error labels,
 * switching a loading flag around the call.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor

import kotlinx.coroutines.launch

import ua.midanor.b2b.core.clients.data.request.ClientEditBody
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.FieldError
import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProvider
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError

// Maximum number of digits accepted in the phone field
private const val PHONE_LENGTH = 9

internal class ClientEditExecutor(
    private val clientsRepository: ClientsRepository,
    private val phoneMaskProvider: PhoneMaskProvider
) : CoroutineExecutor<ClientEditIntent, ClientEditAction, ClientEditState, ClientEditMessage, ClientEditLabel>() {
    override fun executeAction(action: ClientEditAction) {
        when (action) {
            is ClientEditAction.Init -> {
                // The mask is dispatched before the client data so the phone field is shown
                // against the current prefix, and a payload without a client leaves the initial
                // state's empty fields.
                dispatch(ClientEditMessage.UpdatePhoneMask(phoneMaskProvider.getPhoneMask()))
                action.payload.client?.let {
                    dispatch(ClientEditMessage.SetInitialData(it))
                }
            }
        }
    }

    override fun executeIntent(intent: ClientEditIntent) {
        when (intent) {
            is ClientEditIntent.OnSaveClick -> {
                // saveClient runs only when validation dispatched no errors, so its state() read
                // matches the one that was validated.
                if (validateClientParameters(state = state())) {
                    saveClient(state = state())
                }
            }

            is ClientEditIntent.UpdateFirstName -> {
                dispatch(ClientEditMessage.UpdateFirstName(FieldState(value = intent.firstName)))
            }

            is ClientEditIntent.UpdateLastName -> {
                dispatch(ClientEditMessage.UpdateLastName(FieldState(value = intent.lastName)))
            }

            is ClientEditIntent.UpdatePhone -> {
                // Input longer than the limit is ignored outright, so the field keeps its previous
                // value; for example, a 10-character string never reaches the state.
                if (intent.phone.length > PHONE_LENGTH) return
                dispatch(ClientEditMessage.UpdatePhone(FieldState(value = intent.phone)))
            }

            is ClientEditIntent.UpdateEmail -> {
                dispatch(ClientEditMessage.UpdateEmail(FieldState(value = intent.email)))
            }

            is ClientEditIntent.NavigateBack -> {
                publish(ClientEditLabel.NavigateBack)
            }
        }
    }

    private fun saveClient(state: ClientEditState) {
        // Loading is switched on before the coroutine starts and switched off at its end, after
        // either branch has published its label.
        dispatch(ClientEditMessage.ShowLoading(true))

        // Empty email and last name are sent as null and a null note as an empty string, while the
        // phone is the mask prefix followed by the typed digits.
        val body = ClientEditBody(
            email = state.emailFieldState.value.ifEmpty { null },
            firstName = state.firstNameFieldState.value,
            lastName = state.lastNameFieldState.value.ifEmpty { null },
            note = state.note.orEmpty(),
            phone = state.phoneMask.prefix + state.phoneFieldState.value
        )

        scope.launch {
            // Any screen type other than CREATE is treated as an edit of state.clientId.
            val response = if (state.screenType != ScreenType.CREATE) {
                clientsRepository.editClient(clientId = state.clientId, body = body)
            } else {
                clientsRepository.createClient(body)
            }

            if (response is Either.Failure) {
                val error = mapNetworkErrorToDomainError(response.error)

                // A bad request can carry both field errors and a reason, and in that case both
                // are reported; any other domain error goes out as a generic Error label.
                when (error) {
                    is DomainError.BadRequestError -> {
                        val errors = error.errors
                        if (!errors.isNullOrEmpty()) {
                            // The state captured before the launch is used, so each server error
                            // is attached to the value that was actually sent.
                            handleFieldsErrors(state = state, errorsFields = errors)
                        }
                        val reason = error.reason
                        if (!reason.isNullOrEmpty()) {
                            publish(ClientEditLabel.ErrorMessage(reason))
                        }
                    }

                    else -> publish(ClientEditLabel.Error(error))
                }
            }

            if (response is Either.Success) {
                if (state.screenType == ScreenType.CREATE) {
                    // The label carries the repository's success value, and the label type depends
                    // only on the screen type.
                    publish(ClientEditLabel.NewClientSuccess(response.value))
                } else {
                    publish(ClientEditLabel.EditSuccess(response.value))
                }
            }

            dispatch(ClientEditMessage.ShowLoading(false))
        }
    }

    /**
     * Server keys are matched by their snake_case names, and keys outside these four are ignored.
     */
    private fun handleFieldsErrors(state: ClientEditState, errorsFields: Map<String, String>) {
        errorsFields["first_name"]?.let {
            dispatch(
                ClientEditMessage.UpdateFirstName(
                    state.firstNameFieldState.copy(error = FieldError.Error(it))
                )
            )
        }
        errorsFields["last_name"]?.let {
            dispatch(
                ClientEditMessage.UpdateLastName(
                    state.lastNameFieldState.copy(error = FieldError.Error(it))
                )
            )
        }
        errorsFields["phone"]?.let {
            dispatch(
                ClientEditMessage.UpdatePhone(
                    state.phoneFieldState.copy(error = FieldError.Error(it))
                )
            )
        }
        errorsFields["email"]?.let {
            dispatch(
                ClientEditMessage.UpdateEmail(
                    state.emailFieldState.copy(error = FieldError.Error(it))
                )
            )
        }
    }

    /**
     * Both checks always run, with no early return, so an empty first name and an empty phone are
     * flagged together; last name and email may be left empty.
     */
    private fun validateClientParameters(state: ClientEditState): Boolean {
        var isValid = true

        if (state.firstNameFieldState.value.isEmpty()) {
            dispatch(
                ClientEditMessage.UpdateFirstName(
                    state.firstNameFieldState.copy(error = FieldError.EmptyError)
                )
            )
            isValid = false
        }
        if (state.phoneFieldState.value.isEmpty()) {
            dispatch(
                ClientEditMessage.UpdatePhone(
                    state.phoneFieldState.copy(error = FieldError.EmptyError)
                )
            )
            isValid = false
        }

        return isValid
    }
}
