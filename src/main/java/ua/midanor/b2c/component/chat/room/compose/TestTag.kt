/*
 * Holds fixed string identifiers for elements of the chat room screen, nested under Room so
 * callers write TestTag.Room.<name>; each value is spelled exactly like its constant name, which
 * keeps every value in the group distinct.
 */
package ua.midanor.b2c.component.chat.room.compose

/**
 * Only a namespace with no state; const val entries are compile-time constants, so they are
 * inlined where used and can appear in annotation arguments or when branches.
 */
object TestTag {
    object Room {
        /**
         * Text, media and notification messages each get their own item tag, and the time and
         * status tags below are shared by them rather than split per message kind.
         */
        const val textMessageItem = "textMessageItem"
        const val textMessageContent = "textMessageContent"
        const val mediaMessageItem = "mediaMessageItem"
        const val notificationMessageItem = "notificationMessageItem"
        const val messageTime = "messageTime"
        const val messageStatus = "messageStatus"
        const val mediaMessageImage = "mediaMessageImage"
        /**
         * Entries prefixed orderContext and productContext tag the parts of an order or product
         * card; renaming a value changes the exact string any lookup must match.
         */
        const val orderContextItem = "orderContextItem"
        const val orderContextOrderId = "orderContextOrderId"
        const val orderContextProductsQuantity = "orderContextProductsQuantity"
        const val orderContextTotalPrice = "orderContextTotalPrice"
        const val orderContextActionButton = "orderContextActionButton"
        const val orderContextProductItem = "orderContextProductItem"
        const val orderContextExpandButton = "orderContextExpandButton"
        const val productContextItem = "productContextItem"
        const val productContextImage = "productContextImage"
        const val productContextTitle = "productContextTitle"
        const val productContextPrice = "productContextPrice"
        const val productContextActionButton = "productContextActionButton"
        const val productContextQuantity = "productContextQuantity"
        const val productContextIsGift = "productContextIsGift"
        const val messageDividerTimeText = "messageDividerTimeText"
        const val messageInput = "messageInput"
        const val showActionsButton = "showActionsButton"
        const val sendMessageButton = "sendMessageButton"
        const val selectImageButton = "selectImageButton"
        const val productImage = "productImage"
        const val productTitle = "productTitle"
        const val productPrice = "productPrice"
        /**
         * Banner, placeholder, error and edit-card tags follow; like the rest, each string has to
         * stay unique inside Room so a lookup finds one element kind.
         */
        const val pinnedSpamBannerTitle = "pinnedSpamBannerTitle"
        const val pinnedSpamBannerActionText = "pinnedSpamBannerActionText"
        const val pinnedSpamBannerImage = "pinnedSpamBannerImage"
        const val pinnedSpamBannerActionButton = "pinnedSpamBannerActionButton"
        const val chatOffPlaceholder = "chatOffPlaceholder"
        const val bannedByOpponentPlaceholder = "bannedByOpponentPlaceholder"
        const val actionUnblockChatButton = "actionUnblockChatButton"
        const val errorMessage = "errorMessage"
        const val editCardEditTitle = "editCardEditTitle"
        const val editCardEditMessage = "editCardEditMessage"
        const val editCardCloseButton = "editCardCloseButton"
    }
}
