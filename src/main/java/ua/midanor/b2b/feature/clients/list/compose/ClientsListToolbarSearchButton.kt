/*
 * Supplies the clients list toolbar action slot: a search icon button that asks the view model to
 * open search. The button is shown only while search is not enabled in the UI state.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListViewModel
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListUiState

internal class ClientsListToolbarSearchButton(
    private val state: ClientsListUiState,
    private val viewModel: ClientsListViewModel
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(promToolbar: RowScope) {
        // ClientsListSearchContent reads the same flag, so this button and its search field are
        // never shown for the same state.
        if (!state.searchState.isEnabled) {
            IconButton(
                onClick = ClientsListOpenSearchAction(viewModel),
                modifier = Modifier.testTag("ClientsListScreen/IconButton"),
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            }
        }
    }
}
