/*
 * Folds each message into a fresh copy of the state and changes only the fields that message
 * names.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class ClientDetailsReducer : Reducer<ClientDetailsState, ClientDetailsMessage> {

    override fun ClientDetailsState.reduce(msg: ClientDetailsMessage): ClientDetailsState {
        // The when covers every subclass of the sealed message type, so a new message needs a
        // branch here. Display drops any earlier error, while ShowError keeps the last loaded
        // client.
        return when (msg) {
            is ClientDetailsMessage.Display -> copy(isLoading = false, client = msg.client, error = null)
            is ClientDetailsMessage.ShowError -> copy(isLoading = false, error = msg.error)
            is ClientDetailsMessage.ShowLoading -> copy(isLoading = msg.isLoading)
            is ClientDetailsMessage.UpdateTooltipState -> copy(tooltipState = msg.tooltipState)
            is ClientDetailsMessage.ShowEditButton -> copy(isShowEditButton = msg.isShow)
            is ClientDetailsMessage.ChangeBottomBtnType -> copy(bottomButtonType = msg.type)
        }
    }
}
