/*
 * Draws the chat room background image behind one of three slots, picked by the room data state. A
 * full-screen load shows the shimmer, data shows the content, and an error shows the error view,
 * which receives that error state. AnimatedContent animates each change between these states.
 */
package ua.midanor.b2c.feature.chat.room.compose.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.room.models.RoomUiDataState

@Composable
internal fun RoomPlaceholder(
    modifier: Modifier,
    dataState: RoomUiDataState,
    content: @Composable BoxScope.() -> Unit,
    shimmerPlaceholder: @Composable BoxScope.() -> Unit,
    errorPlaceholder: @Composable BoxScope.(error: RoomUiDataState.OnError) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first in the Box, so it sits under the animated slot. FillBounds stretches it to
        // the Box's size without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.bg_chat),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        AnimatedContent(
            targetState = dataState,
            label = "RoomContentAnimation",
        ) { screenState ->
            when (screenState) {
                // The branch reads the lambda's screenState rather than dataState, so an outgoing
                // slot keeps showing its own state while the transition runs.
                RoomUiDataState.FullScreenLoad -> shimmerPlaceholder()

                is RoomUiDataState.OnData -> content()

                is RoomUiDataState.OnError -> errorPlaceholder(screenState)
            }
        }
    }
}
