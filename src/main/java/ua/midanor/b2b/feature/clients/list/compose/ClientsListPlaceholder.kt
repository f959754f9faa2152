/*
 * Chooses which caller-supplied composable fills the clients list screen from the current data
 * state, wrapping it in a snackbar host and a full-size centered box. AnimatedContent animates the
 * switch between slots whenever screenDataState changes, and the Error slot receives that error
 * state as its argument.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.clients.list.mvi.model.ClientsListDataUiState
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

@Composable
internal fun ClientsListPlaceholder(
    modifier: Modifier = Modifier,
    screenDataState: ClientsListDataUiState,
    snackbarState: PromSnackbarState,
    content: @Composable BoxScope.() -> Unit,
    shimmerPlaceholder: @Composable BoxScope.() -> Unit,
    emptyScreen: @Composable BoxScope.() -> Unit,
    emptySearchResult: @Composable BoxScope.() -> Unit,
    errorPlaceholder: @Composable BoxScope.(ClientsListDataUiState.Error) -> Unit
) {
    // The caller's modifier and test tag go on the snackbar host only, while the inner Box always
    // fills the space it gets.
    PromSnackbarHost(
        promSnackbarState = snackbarState,
        modifier = modifier.testTag(tag = "ClientsListPlaceholder/PromSnackbarHost")
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The lambda's state is the one being drawn, so a slot that is animating out keeps
            // rendering its old state.
            AnimatedContent(
                modifier = Modifier.testTag(tag = "ClientsListPlaceholder/AnimatedContent"),
                targetState = screenDataState,
                label = "ClientsListContentAnimation"
            ) { state ->
                when (state) {
                    ClientsListDataUiState.FullScreenLoader -> shimmerPlaceholder()
                    ClientsListDataUiState.EmptyScreen -> emptyScreen()
                    ClientsListDataUiState.EmptySearchResult -> emptySearchResult()
                    // Each slot runs with the outer Box as receiver, and any state not matched
                    // here renders nothing.
                    ClientsListDataUiState.Content -> content()
                    is ClientsListDataUiState.Error -> errorPlaceholder(state)
                    else -> {}
                }
            }
        }
    }
}
