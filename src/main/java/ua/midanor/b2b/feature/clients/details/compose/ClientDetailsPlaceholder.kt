/*
 * Picks which caller-supplied slot to show for a client details state inside a centred box,
 * animating whenever the state changes. AnimatedContent compares whole state objects, so any new
 * state not equal to the old one starts a transition. The content and error slots receive their
 * state, while the skeleton slot receives none.
 */
package ua.midanor.b2b.feature.clients.details.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.clients.details.mvi.models.ClientContentUiState

@Composable
fun ClientDetailsPlaceholder(
    modifier: Modifier = Modifier,
    screenDataState: ClientContentUiState,
    content: @Composable BoxScope.(ClientContentUiState.ClientContent) -> Unit,
    shimmerPlaceholder: @Composable BoxScope.() -> Unit,
    errorPlaceholder: @Composable BoxScope.(ClientContentUiState.Error) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Inside the lambda the receiver is the animation scope, so the content slot is given the
        // outer Box scope explicitly. States other than the three listed show nothing.
        AnimatedContent(
            modifier = Modifier.testTag("ClientDetailsPlaceholder/AnimatedContent"),
            targetState = screenDataState,
            label = "ClientsListContentAnimation",
        ) { target: ClientContentUiState ->
            when (target) {
                is ClientContentUiState.ClientContent -> content(this@Box, target)
                is ClientContentUiState.Skeleton -> shimmerPlaceholder()
                is ClientContentUiState.Error -> errorPlaceholder(target)
                else -> {}
            }
        }
    }
}
