/*
 * Holds the string constants used as Compose semantics test tags, so the UI code and UI tests can
 * share one set of names. Tags are grouped by screen: room-list items in one group, room-screen
 * actions and pinned-context elements in another.
 */
package ua.midanor.b2c.feature.chat.room.compose

internal object TestTag {
    object RoomList {
        const val roomItem = "roomItem"
        const val roomName = "roomName"
        const val roomLastMessageBody = "roomLastMessageBody"
        const val roomLastMessageDate = "roomLastMessageDate"
        const val roomActionArchive = "roomActionArchive"
        const val roomActionUnarchive = "roomActionUnarchive"
        const val roomActionBan = "roomActionBan"
        const val roomActionUnban = "roomActionUnban"
        const val roomOnlineIndicator = "roomOnlineIndicator"
        const val roomUnreadMessagesIndicator = "roomUnreadMessagesIndicator"
    }

    /**
     * The first seven tags match the branches of `actionTestTag` one to one.
     * `actionUnblockChatButton` is a separate string from `actionUnblockChat`, so a test has to
     * use the tag of the element it targets.
     */
    object Room {
        const val actionArchiveChat = "actionArchiveChat"
        const val actionUnarchiveChat = "actionUnarchiveChat"
        const val actionBlockChat = "actionBlockChat"
        const val actionUnblockChat = "actionUnblockChat"
        const val actionUserInfo = "actionUserInfo"
        const val actionReportSpamChatButton = "actionReportSpamChatButton"
        const val actionCompanyStore = "actionCompanyStore"
        const val actionUnblockChatButton = "actionUnblockChatButton"
        const val showActionsButton = "showActionsButton"

        /**
         * Tags for the pinned context block and its order details.
         */
        const val pinnedContextActionButton = "pinnedContextActionButton"
        const val pinnedContextOrderTotalPrice = "pinnedContextOrderTotalPrice"
        const val pinnedContextOrderProductCount = "pinnedContextOrderProductCount"
        const val pinnedContextOrderNumber = "pinnedContextOrderNumber"
    }
}
