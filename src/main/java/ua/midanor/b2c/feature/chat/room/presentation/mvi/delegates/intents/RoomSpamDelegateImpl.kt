/*
 * Handles the spam banner intents of a chat room. Dismissing hides the banner for the current room
 * id, when there is one, and clears the spam option. Reporting launches report-then-ban in the
 * executor scope, immediately marks the room as spam in state, shows the reported message and
 * clears the spam option.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi.delegates.intents

import kotlinx.coroutines.launch
import ua.midanor.b2c.feature.chat.besida.data.SpamBannerVisibilityProvider
import ua.midanor.b2c.feature.chat.common.domain.repository.RoomActionRepository
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomExecutorContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomLabels
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMessage
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomSpamIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.getRoom

internal class RoomSpamDelegateImpl(
    private val roomActionRepository: RoomActionRepository,
    private val spamBannerVisibilityProvider: SpamBannerVisibilityProvider
) : RoomSpamDelegate {
    override fun RoomExecutorContext.executeRoomSpamIntent(
        intent: RoomSpamIntent
    ) {
        when (intent) {
            RoomSpamIntent.DismissSpamBannerClicked -> {
                // With no room id the banner stays visible in the provider, but the spam option is
                // still cleared below.
                state().payload.roomId()?.let {
                    spamBannerVisibilityProvider.hideBanner(it)
                }
                dispatch(RoomMessage.ChangeSpamOption(false))
            }

            RoomSpamIntent.ReportSpamAndBlockClicked -> {
                state().payload.getRoom()?.let { oldRoom ->
                    scope.launch {
                        roomActionRepository.reportRoom(oldRoom.id)
                        roomActionRepository.banRoom(oldRoom.id)
                    }
                    // Dispatched right after launching, without waiting for the repository calls,
                    // so the UI shows spam at once.
                    dispatch(
                        RoomMessage.DidGetRoomInfo(
                            room = oldRoom.copy(isSpam = true)
                        )
                    )
                }
                // Runs even when there is no room, so the message and option change appear
                // regardless.
                publish(RoomLabels.ShowSpamReportedMessage)
                dispatch(RoomMessage.ChangeSpamOption(false))
            }
        }
    }
}
