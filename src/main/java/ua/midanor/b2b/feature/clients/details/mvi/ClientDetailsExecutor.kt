/*
 * Runs the client details store's side effects. On startup it sets the bottom button and
 * edit-button visibility from where the screen was opened, then fetches the client from the
 * repository. Results reach state only through dispatched messages, and navigation leaves as
 * published labels built from the current state's client. Tooltips are built after a successful
 * fetch from saved repository settings and the loaded contact fields, and each tooltip step or
 * dismissal writes the settings back.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core.clients.domain.tooltips.ClientDetailsTooltipSettings
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.tooltips.TooltipState
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload

internal class ClientDetailsExecutor(
    private val clientsRepository: ClientsRepository,
) : CoroutineExecutor<ClientDetailsIntent, ClientDetailsAction, ClientDetailsState, ClientDetailsMessage, ClientDetailsLabel>() {

    override fun executeAction(action: ClientDetailsAction) {
        when (action) {
            is ClientDetailsAction.Init -> {
                // The entry point decides the button setup; for example, from an order the button
                // is hidden and editing is off, while from an editable order the button changes
                // the client and editing is on.
                when (action.payload) {
                    is ClientsBasePayload.ClientDetailsPayload.FromList -> {
                        dispatch(ClientDetailsMessage.ChangeBottomBtnType(ClientDetailsState.BottomButtonType.CREATE_ORDER))
                        dispatch(ClientDetailsMessage.ShowEditButton(true))
                    }
                    is ClientsBasePayload.ClientDetailsPayload.FromChat -> {
                        dispatch(ClientDetailsMessage.ChangeBottomBtnType(ClientDetailsState.BottomButtonType.CREATE_ORDER))
                        dispatch(ClientDetailsMessage.ShowEditButton(false))
                    }
                    is ClientsBasePayload.ClientDetailsPayload.FromOrder -> {
                        dispatch(ClientDetailsMessage.ChangeBottomBtnType(ClientDetailsState.BottomButtonType.HIDDEN))
                        dispatch(ClientDetailsMessage.ShowEditButton(false))
                    }
                    is ClientsBasePayload.ClientDetailsPayload.FromEditableOrder -> {
                        dispatch(ClientDetailsMessage.ChangeBottomBtnType(ClientDetailsState.BottomButtonType.CHANGE_CLIENT))
                        dispatch(ClientDetailsMessage.ShowEditButton(true))
                    }
                }
                // Loading runs for every payload type, after the button messages, so the fetched
                // client arrives in a state that is already configured.
                loadClient(action.payload.clientId)
            }
        }
    }

    override fun executeIntent(intent: ClientDetailsIntent) {
        when (intent) {
            ClientDetailsIntent.OnBackPressed -> {
                // Back is published even before loading finishes, and then it carries a null
                // client.
                publish(ClientDetailsLabel.NavigateBack(state().client))
            }
            is ClientDetailsIntent.EditClick -> {
                // Clicks that need a client are ignored until one has loaded.
                val client = state().client ?: return
                publish(ClientDetailsLabel.OpenEditClientScreen(client))
            }
            is ClientDetailsIntent.AddEmailClick -> {
                val client = state().client ?: return
                publish(ClientDetailsLabel.OpenEditClientEmailScreen(client))
            }
            is ClientDetailsIntent.NoteClick -> {
                val client = state().client ?: return
                publish(ClientDetailsLabel.OpenNoteScreen(client))
            }
            is ClientDetailsIntent.OrderListClick -> {
                val client = state().client ?: return
                publish(ClientDetailsLabel.OpenOrderListScreen(client.id))
            }
            is ClientDetailsIntent.BottomButtonClick -> {
                // Reads the button type set at init, and the HIDDEN type does nothing.
                when (state().bottomButtonType) {
                    ClientDetailsState.BottomButtonType.CREATE_ORDER -> {
                        val client = state().client ?: return
                        publish(ClientDetailsLabel.OpenCreateOrderScreen(client.id))
                    }
                    ClientDetailsState.BottomButtonType.CHANGE_CLIENT -> {
                        publish(ClientDetailsLabel.OpenClientsListScreen)
                    }
                    ClientDetailsState.BottomButtonType.HIDDEN -> {
                        // NOP
                    }
                }
            }
            is ClientDetailsIntent.ClientChanged -> with(state().client) {
                // Edits merge only into an already loaded client; the listed contact and order
                // fields come from the edit, and every other field, such as id and rating, is kept
                // from the current copy.
                val client = this ?: return@with
                dispatch(
                    ClientDetailsMessage.Display(client.copy(
                        firstName = intent.client.firstName,
                        lastName = intent.client.lastName,
                        email = intent.client.email,
                        phone = intent.client.phone,
                        note = intent.client.note,
                        ordersCount = intent.client.ordersCount,
                        ordersSum = intent.client.ordersSum,
                    ))
                )
            }
            is ClientDetailsIntent.TooltipItemNext -> with(state().tooltipState) {
                // The tooltip being closed is marked off in the saved settings, and other types
                // leave the settings unchanged.
                val type = this.currentTooltip()
                val currentSettings = clientsRepository.getClientDetailsTooltipSettings()
                val updatedSettings = when (type) {
                    ClientDetailsState.ClientDetailsTooltipType.PHONE -> {
                        currentSettings.copy(isShowPhone = false)
                    }
                    ClientDetailsState.ClientDetailsTooltipType.EMAIL -> {
                        currentSettings.copy(isShowEmail = false)
                    }
                    else -> currentSettings
                }
                clientsRepository.setClientDetailsTooltipSettings(updatedSettings)
                // Moving past tooltipsMaxCount clears the tooltips; if it returns 1, index 0
                // becomes 1 and stays, while index 1 becomes 2 and the state is emptied.
                val nextIndex = currentIndex.inc()
                dispatch(
                    if (nextIndex > tooltipsMaxCount()) {
                        ClientDetailsMessage.UpdateTooltipState(TooltipState.emptyTooltip())
                    } else {
                        ClientDetailsMessage.UpdateTooltipState(copy(currentIndex = nextIndex))
                    }
                )
            }
            is ClientDetailsIntent.TooltipItemDismiss -> {
                // Dismiss turns both tooltips off in the saved settings, unlike Next, which turns
                // off only the one shown.
                clientsRepository.setClientDetailsTooltipSettings(
                    ClientDetailsTooltipSettings(
                        isShowPhone = false,
                        isShowEmail = false,
                    )
                )
                dispatch(ClientDetailsMessage.UpdateTooltipState(TooltipState.emptyTooltip()))
            }
            is ClientDetailsIntent.ReloadClient -> {
                // The loading message is dispatched before the fetch, and the client or a new
                // error follows from loadClient.
                dispatch(ClientDetailsMessage.ShowLoading())
                loadClient(intent.clientId)
            }
        }
    }

    /**
     * Fetches in the store's coroutine scope. On success it displays the client before building
     * tooltips, because initTooltips reads the client from state. On failure it maps the network
     * error to a domain error.
     */
    private fun loadClient(clientId: Long) {
        scope.launch {
            when (val result = clientsRepository.fetchClient(clientId)) {
                is Either.Success -> {
                    val client = result.value
                    dispatch(ClientDetailsMessage.Display(client))
                    initTooltips()
                }
                is Either.Failure -> {
                    val error = mapNetworkErrorToDomainError(result.error)
                    dispatch(ClientDetailsMessage.ShowError(error))
                }
            }
        }
    }

    private fun initTooltips() {
        val currentSettings = clientsRepository.getClientDetailsTooltipSettings()
        val phone = state().client?.phone.orEmpty()
        val email = state().client?.email.orEmpty()
        val tooltipsList = mutableListOf<ClientDetailsState.ClientDetailsTooltipType>()
        // A tooltip is offered only if its setting is on and its field is non-empty; for example,
        // a phone with a blank email gives just PHONE at index 0.
        if (currentSettings.isShowPhone && phone.isNotEmpty()) tooltipsList.add(ClientDetailsState.ClientDetailsTooltipType.PHONE)
        if (currentSettings.isShowEmail && email.isNotEmpty()) tooltipsList.add(ClientDetailsState.ClientDetailsTooltipType.EMAIL)
        dispatch(
            ClientDetailsMessage.UpdateTooltipState(
                if (tooltipsList.isEmpty()) {
                    TooltipState.emptyTooltip()
                } else {
                    TooltipState(
                        currentIndex = 0,
                        tooltips = tooltipsList,
                    )
                }
            )
        )
    }
}
