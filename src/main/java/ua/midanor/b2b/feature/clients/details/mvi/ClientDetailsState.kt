/*
 * Immutable state for the client details screen. It starts as loading, with no client, no error,
 * an empty tooltip, the edit button flag off and the CHANGE_CLIENT bottom button.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import ua.midanor.b2b.core.clients.domain.models.ClientDomain
import ua.midanor.b2b.core_kmm.tooltips.TooltipState
import ua.midanor.b2b.core_network.domain.DomainError

/**
 * All fields are val, so the reducer changes state only by making copies.
 */
data class ClientDetailsState(
    val isLoading: Boolean = true,
    val client: ClientDomain? = null,
    val error: DomainError? = null,
    val tooltipState: TooltipState<ClientDetailsTooltipType> = TooltipState.emptyTooltip(),
    val isShowEditButton: Boolean = false,
    val bottomButtonType: BottomButtonType = BottomButtonType.CHANGE_CLIENT
) {
    enum class ClientDetailsTooltipType { PHONE, EMAIL }
    enum class BottomButtonType { HIDDEN, CHANGE_CLIENT, CREATE_ORDER }
}
