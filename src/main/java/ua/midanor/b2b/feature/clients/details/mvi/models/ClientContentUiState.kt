/*
 * Models the client content area as exactly one of three cases: a loading Skeleton, an Error
 * holding its DomainError, or ClientContent with the client's data.
 */
package ua.midanor.b2b.feature.clients.details.mvi.models

import ua.midanor.b2b.core.clients.domain.models.ClientRating
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsState
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientUiAvatarModel

sealed class ClientContentUiState {

    data object Skeleton : ClientContentUiState()

    data class Error(
        val error: DomainError
    ) : ClientContentUiState()

    /**
     * Every field has a default, so an empty instance shows blank text, zero orders, a purple
     * avatar with an empty first value, NewClient rating and no bottom button.
     */
    data class ClientContent(
        val fullName: String = "",
        val phone: String = "",
        val email: String = "",
        val note: String = "",
        val ordersState: ClientOrdersUiState = ClientOrdersUiState(),
        val avatarStyle: ClientUiAvatarModel = ClientUiAvatarModel(
            "",
            ClientUiAvatarModel.ClientAvatarStyle.PURPLE
        ),
        val rating: ClientRating = ClientRating.NewClient,
        val bottomButtonType: ClientDetailsState.BottomButtonType = ClientDetailsState.BottomButtonType.HIDDEN,
    ) : ClientContentUiState()
}
