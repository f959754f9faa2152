package ua.midanor.b2b.core_analytics.events.chatNew.param

/**
 * Действие, которое пользователь совершил в чате.
 */
enum class ChatRoomAction(val value: String) {

    /** Заблокировал */
    BLOCK("block"),

    /** Разблокировал */
    UNBLOCK("unblock"),

    /** Отправил в архив */
    ARCHIVE("archive"),

    /** Разархивировал */
    UNARCHIVE("unarchive"),

    /** Действие не определено */
    UNKNOWN("unknown")
}
