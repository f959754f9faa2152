package ua.midanor.b2c.feature.chat.room.mappers

import ua.midanor.b2c.component.chat.room.compose.UserInteraction
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomContextMessageIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomMediaMessageIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomSpamIntent
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomTextMessageIntent

fun UserInteraction.mapToRoomIntent(): RoomIntent {
    // The when is an expression with no else, so a new UserInteraction subtype breaks the build
    // until it gets a mapping here. Payload-free cases map to single intent objects.
    return when (this) {
        is UserInteraction.ContextClicked ->
            RoomContextMessageIntent.ContextClicked(messageId, productId, isPinnedContext)
        is UserInteraction.ResendMediaMessageClicked ->
            RoomMediaMessageIntent.ResendMediaMessageClicked(offlineId)
        is UserInteraction.ContextBuyOrMakeOrderClicked ->
            RoomContextMessageIntent.ContextBuyOrMakeOrderClicked(messageId, productId, isPinnedContext)
        is UserInteraction.ExpandOrderClicked ->
            RoomContextMessageIntent.ExpandOrderClicked(messageId)
        is UserInteraction.HideEditMessage ->
            RoomTextMessageIntent.HideEditMessage
        is UserInteraction.MessageTextChanged ->
            RoomTextMessageIntent.MessageTextChanged(newMessage)
        is UserInteraction.SelectImageClicked ->
            RoomMediaMessageIntent.SelectImageClicked
        is UserInteraction.SendMessageClicked ->
            RoomTextMessageIntent.SendMessageClicked
        // These two cases are matched by equality with no `is` check, unlike the rest. Both go to
        // the spam intent family.
        UserInteraction.DismissSpamBannerClicked ->
            RoomSpamIntent.DismissSpamBannerClicked
        // ReportSpamAndBlockClicked carries no ids. The intent acts on the room as a whole rather
        // than on one message.
        UserInteraction.ReportSpamAndBlockClicked ->
            RoomSpamIntent.ReportSpamAndBlockClicked
        is UserInteraction.TextMessageClicked ->
            RoomTextMessageIntent.TextMessageClicked(messageId)
        is UserInteraction.DropDownMenuActionSelected ->
            RoomTextMessageIntent.DropDownMenuActionSelected(action.toDomainAction(), messageId)
        is UserInteraction.TextMessageErrorClicked ->
            RoomTextMessageIntent.TextMessageErrorClicked(messageId, offlineId)
    }
}
