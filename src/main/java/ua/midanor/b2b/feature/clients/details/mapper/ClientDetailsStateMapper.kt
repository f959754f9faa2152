/*
 * Turns the store's ClientDetailsState into the screen's ClientDetailsUiState. It picks one
 * content variant and passes the tooltip state and edit-button flag through unchanged.
 */
package ua.midanor.b2b.feature.clients.details.mapper

import ua.midanor.b2b.core_kmm.ext.formatPhoneNumber
import ua.midanor.b2b.feature.clients.core.mapper.mapAvatarStyleToUi
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsState
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientContentUiState
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientDetailsUiState
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientOrdersUiState

internal fun ClientDetailsState.toUiState(isProm: Boolean): ClientDetailsUiState {
    // An error takes priority over a loaded client, so a stored error shows even when a client is
    // also present; with neither, the skeleton placeholder shows.
    val uiState = when {
        error != null -> {
            ClientContentUiState.Error(error)
        }
        client != null -> {
            // A missing phone becomes an empty string before formatting, and isProm is passed on
            // to the formatter.
            val phone = client.phone.orEmpty().formatPhoneNumber(isProm)
            val email = client.email ?: ""
            val note = client.note ?: ""
            val avatarStyle = client.mapAvatarStyleToUi()
            // Missing order data falls back to a count of 0, a sum of 0.0 and an empty currency
            // name, so a client without orders still gets a summary.
            val ordersUiState = ClientOrdersUiState(
                client.ordersCount ?: 0,
                client.ordersSum?.value ?: 0.0,
                client.ordersSum?.currency?.name ?: "",
            )
            ClientContentUiState.ClientContent(
                client.fullName,
                phone,
                email,
                note,
                ordersUiState,
                avatarStyle,
                client.rating,
                bottomButtonType,
            )
        }
        else -> {
            ClientContentUiState.Skeleton
        }
    }
    return ClientDetailsUiState(
        uiState,
        tooltipState,
        isShowEditButton,
    )
}
