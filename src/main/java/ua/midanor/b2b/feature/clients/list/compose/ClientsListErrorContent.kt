/*
 * Shows the clients list error state as a full-size placeholder inside a Box, displaying the
 * state's error and turning the placeholder's button click into a Reload intent sent through the
 * injected callback.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListDataUiState
import ua.midanor.core.compose.composables.placeholders.ErrorPlaceholder

internal class ClientsListErrorContent(
    private val innerInteraction: (ClientsListIntent) -> Unit
) {

    @Composable
    operator fun BoxScope.invoke(
        errorState: ClientsListDataUiState.Error,
    ) {
        // The click lambda is remembered with innerInteraction as its key, so recompositions pass
        // the same instance unless the callback changes.
        ErrorPlaceholder(
            modifier = Modifier
                .fillMaxSize()
                .testTag("ClientsListScreen/ErrorPlaceholder"),
            error = errorState.error,
            btnClicked = remember(innerInteraction) { { innerInteraction(ClientsListIntent.Reload) } }
        )
    }
}
