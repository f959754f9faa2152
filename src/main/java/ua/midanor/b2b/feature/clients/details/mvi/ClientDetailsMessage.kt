/*
 * Messages that carry work results into the reducer, one subclass for each state change. Each one
 * holds only the new value for the field it updates, and Display holds the loaded client.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_kmm.tooltips.TooltipState
import ua.midanor.b2b.core_network.domain.DomainError

sealed class ClientDetailsMessage {
    data class Display(val client: ClientDomain) : ClientDetailsMessage()
    data class ShowError(val error: DomainError) : ClientDetailsMessage()
    /**
     * The default is true, so sending this without an argument turns loading on.
     */
    data class ShowLoading(val isLoading: Boolean = true) : ClientDetailsMessage()
    data class UpdateTooltipState(val tooltipState: TooltipState<ClientDetailsState.ClientDetailsTooltipType>) :
        ClientDetailsMessage()
    /**
     * The default is true, so an argument is needed only to hide the button.
     */
    data class ShowEditButton(val isShow: Boolean = true) : ClientDetailsMessage()
    data class ChangeBottomBtnType(val type: ClientDetailsState.BottomButtonType) : ClientDetailsMessage()
}
