/*
 * Extension that emits exactly one empty list of room online-status changes into whichever
 * collector it is called on.
 */
package ua.midanor.b2c.feature.chat.besida.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ua.midanor.b2c.feature.chat.besida.domain.model.output.RoomOnlineStatusChangedBesidaOutput

internal suspend fun FlowCollector<List<RoomOnlineStatusChangedBesidaOutput.RoomOnlineStatusChanged>>.emitEmptyOnlineStatuses() {
    emit(emptyList())
}
