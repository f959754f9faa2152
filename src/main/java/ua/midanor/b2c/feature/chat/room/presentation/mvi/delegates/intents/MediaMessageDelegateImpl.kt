/*
 * Handles a chat room's media intents: sending new media, resending a message by its offline id,
 * and opening the gallery. Sending and resending both need a room id from the current state and do
 * nothing without one. Sending adds each emitted message through the executor, while resending
 * dispatches each emitted batch as a state message. Both run on the context's scope, so results
 * arrive after this call returns.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2c.feature.chat.room.domain.usecases.ResendMediaMessageUseCase
import ua.midanor.b2c.feature.chat.room.domain.usecases.SendMediaContextUseCase
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMediaMessageIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage

class MediaMessageDelegateImpl(
    private val sendMediaContextUseCase: SendMediaContextUseCase,
    private val resendMediaMessageUseCase: ResendMediaMessageUseCase
) : MediaMessageDelegate {

    override fun RoomExecutorContext.executeMediaMessageIntent(intent: RoomMediaMessageIntent) {
        // Read once up front so both branches use the same value; the gallery branch ignores it.
        val roomId = state().payload.roomId()

        when (intent) {
            is RoomMediaMessageIntent.MediaSend -> {
                if (roomId == null) return
                scope.launch {
                    sendMediaContextUseCase(roomId, intent.context)
                        .onEach { message -> executor.addNewMessages(listOf(message)) }
                        .collect()
                }
            }
            is RoomMediaMessageIntent.ResendMediaMessageClicked -> {
                if (roomId == null) return
                // Sections come from the state at call time, not from the state when the flow
                // emits.
                resendMediaMessageUseCase(
                    state().allSections,
                    intent.offlineId,
                    roomId,
                ).onEach { messages -> dispatch(RoomMessage.DidLoadNewMessages(messages)) }.launchIn(scope)
            }
            is RoomMediaMessageIntent.SelectImageClicked -> publish(RoomLabels.OpenGallery)
        }
    }
}
