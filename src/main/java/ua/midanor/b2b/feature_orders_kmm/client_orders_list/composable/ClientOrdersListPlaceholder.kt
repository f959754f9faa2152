/*
 * Shows the orders list's content, error or shimmer slot according to the data state, inside a
 * snackbar host and a centred full-size box, animating each switch between states.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.client_orders_list.mvi.ClientOrdersListDataState
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarHost
import ua.midanor.b2c.core.design.composable.snackbar.PromSnackbarState

/**
 * Each slot runs in the Box's scope. The caller's modifier plus a test tag goes only to the
 * snackbar host.
 */
@Composable
fun ClientOrdersListPlaceholder(
    modifier: Modifier = Modifier,
    state: ClientOrdersListDataState,
    snackbarState: PromSnackbarState,
    content: @Composable BoxScope.() -> Unit,
    shimmerPlaceholder: @Composable BoxScope.() -> Unit,
    errorPlaceholder: @Composable BoxScope.(ClientOrdersListDataState.Error) -> Unit,
) {
    PromSnackbarHost(
        promSnackbarState = snackbarState,
        modifier = modifier.testTag("ClientOrdersListPlaceholder/PromSnackbarHost"),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // A transition starts whenever the new state is unequal to the previous one. The
            // lambda is called for both the outgoing and the incoming state, so branches must read
            // contentState rather than state.
            AnimatedContent(
                targetState = state,
                modifier = Modifier.testTag("ClientOrdersListPlaceholder/AnimatedContent"),
                label = "ClientsListContentAnimation",
            ) { contentState ->
                when (contentState) {
                    is ClientOrdersListDataState.Content -> {
                        content()
                    }

                    is ClientOrdersListDataState.Error -> {
                        // The error slot receives the Error instance being shown.
                        errorPlaceholder(contentState)
                    }

                    is ClientOrdersListDataState.FullScreenLoader -> {
                        // Any state type not matched here falls to the else branch and renders
                        // nothing.
                        shimmerPlaceholder()
                    }

                    else -> Unit
                }
            }
        }
    }
}
