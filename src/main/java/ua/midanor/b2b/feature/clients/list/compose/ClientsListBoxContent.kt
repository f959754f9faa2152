/*
 * Adapts the clients list UI state into box content that renders ClientsListContent with its
 * clients, pagination, tooltip flag, long-click flag and current search query.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListTooltip
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListUiState

internal class ClientsListBoxContent(
    private val state: ClientsListUiState,
    private val innerInteraction: (ClientsListIntent) -> Unit,
    private val tooltipCalculation: (ClientsListTooltip) -> Unit
): @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(clientsListPlaceholder: BoxScope) {
        // State is captured when this object is built, so newer values reach the list only if the
        // caller creates a new instance. Events and tooltip calculations are forwarded unchanged
        // to the callbacks the screen supplied.
        ClientsListContent(
            modifier = Modifier.testTag("ClientsListScreen/ClientsListContent"),
            clients = state.clients,
            pagination = state.pagination,
            showTooltip = state.showToolTip,
            isLongClickEnabled = state.isLongClickEnabled,
            query = state.searchState.query,
            sendEvent = innerInteraction,
            tooltipCalculation = tooltipCalculation
        )
    }
}
