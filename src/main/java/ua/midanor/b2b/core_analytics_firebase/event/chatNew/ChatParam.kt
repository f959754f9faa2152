/*
 * Holds shared parameter-key strings for chat events, so that senders such as
 * ChatNewRoomPageEventSender reuse the same keys by constant.
 */
package ua.midanor.b2b.core_analytics_firebase.event.chatNew

public object ChatParam {
    public const val CHATLIST_FILTER_MODE: String = "filter_mode"

    public const val CHAT_ACTION: String = "chat_action"

    public const val CONTEXT_TYPE: String = "context_type"

    public const val CUSTOMER_ID: String = "customer_id"

    public const val ROOM_ID: String = "room_id"
}
