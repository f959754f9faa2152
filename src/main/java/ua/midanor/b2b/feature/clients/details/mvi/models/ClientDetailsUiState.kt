/*
 * Whole-screen state for client details; by default the content is a Skeleton, the tooltip is
 * empty and the edit button is hidden.
 */
package ua.midanor.b2b.feature.clients.details.mvi.models

import ua.midanor.b2b.core_kmm.tooltips.TooltipState
import ua.midanor.b2b.feature.clients.details.mvi.ClientDetailsState

data class ClientDetailsUiState(
    val contentState: ClientContentUiState = ClientContentUiState.Skeleton,
    val tooltipState: TooltipState<ClientDetailsState.ClientDetailsTooltipType> = TooltipState.emptyTooltip(),
    val isShowEditButton: Boolean = false,
)
