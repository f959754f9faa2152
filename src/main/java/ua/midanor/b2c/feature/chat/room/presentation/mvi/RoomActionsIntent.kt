/*
 * Intents for overlay actions: ActionSelected carries the chosen RoomOverlayActions value, while
 * ShowActionsClicked carries no data.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.room.domain.RoomOverlayActions

sealed class RoomActionsIntent : RoomIntent {
    data class ActionSelected(val action: RoomOverlayActions) : RoomActionsIntent()
    data object ShowActionsClicked : RoomActionsIntent()
}
