/*
 * Intents for context messages, which the executor routes to its context-message delegate; each
 * carries the id of the message the user acted on.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed class RoomContextMessageIntent : RoomIntent {
    data class ContextClicked(
        val messageId: String,
        val productId: String?,
        val isPinnedContext: Boolean = false
    ) :
        RoomContextMessageIntent()

    /**
     * Unlike ContextClicked, productId cannot be null here, and isPinnedContext is false unless
     * set.
     */
    data class ContextBuyOrMakeOrderClicked(
        val messageId: String,
        val productId: String,
        val isPinnedContext: Boolean = false,
    ) :
        RoomContextMessageIntent()

    data class ExpandOrderClicked(
        val messageId: String
    ) : RoomContextMessageIntent()
}
