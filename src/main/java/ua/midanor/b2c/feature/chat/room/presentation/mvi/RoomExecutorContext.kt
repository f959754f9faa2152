/*
 * Gives delegates the executor's state, dispatch, publish and scope, plus the executor itself for
 * its shared helpers.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import kotlinx.coroutines.CoroutineScope

class RoomExecutorContext(
    val state: () -> RoomState,
    val dispatch: (RoomMessage) -> Unit,
    val publish: (RoomLabels) -> Unit,
    val scope: CoroutineScope,
    val executor: RoomExecutor
)
