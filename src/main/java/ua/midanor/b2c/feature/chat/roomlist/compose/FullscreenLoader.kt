/*
 * Shows a vertically scrolling column of full-width skeleton room rows that stand in for the room
 * list.
 */
package ua.midanor.b2c.feature.chat.roomlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private const val SKELETONS_COUNT = 20

/**
 * The scroll state starts at offset 0 and is kept across recompositions.
 */
@[Composable]
internal fun FullscreenLoader(
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.verticalScroll(
        state = rememberScrollState(0),
    ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // repeat passes i from 0 to SKELETONS_COUNT - 1 and draws one skeleton row for each value.
    repeat(times = SKELETONS_COUNT) { i ->
        RoomListItemSkeleton(
            modifier = Modifier.fillMaxWidth(),
            showDivider =
                i != SKELETONS_COUNT,
        )
    }
}
