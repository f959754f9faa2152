/*
 * Defines the closed set of events the chat room screen can report, each carrying only the ids or
 * text it needs; because the interface is sealed, a when over it can be exhaustive with no else
 * branch.
 */
package ua.midanor.b2c.component.chat.room.compose

import ua.midanor.b2c.component.chat.room.models.DropDownMenuUiAction

sealed interface UserInteraction {
    data class MessageTextChanged(val newMessage: String) : UserInteraction
    data object SendMessageClicked : UserInteraction
    data object SelectImageClicked : UserInteraction
    /**
     * productId is nullable here but required in ContextBuyOrMakeOrderClicked; isPinnedContext
     * defaults to false so callers may leave it out.
     */
    data class ContextClicked(
        val messageId: String,
        val productId: String?,
        val isPinnedContext: Boolean = false
    ) : UserInteraction

    data class ContextBuyOrMakeOrderClicked(
        val messageId: String,
        val productId: String,
        val isPinnedContext: Boolean = false
    ) : UserInteraction

    data class ExpandOrderClicked(val messageId: String) : UserInteraction

    data class TextMessageClicked(val messageId: String) : UserInteraction

    /**
     * offlineId may be null here, unlike ResendMediaMessageClicked, where it is the only and
     * required value.
     */
    data class TextMessageErrorClicked(val messageId: String, val offlineId: String?) :
        UserInteraction

    data class ResendMediaMessageClicked(val offlineId: String) : UserInteraction

    data class DropDownMenuActionSelected(val action: DropDownMenuUiAction, val messageId: String) :
        UserInteraction

    data object ReportSpamAndBlockClicked : UserInteraction
    data object DismissSpamBannerClicked : UserInteraction

    data object HideEditMessage : UserInteraction
}
