package ua.midanor.b2b.core_analytics.events.chatNew.param

/**
 * Статус чата.
 * [value] — строка в событии.
 */
enum class ChatMode(val value: String) {

    /**
     * Written as "all" in the event, alongside the single-status values below.
     */
    ALL("all"),

    /** Чат активен */
    ACTIVE("active"),

    /** Чат заблокирован */
    BANNED("banned"),

    /** Чат в архиве */
    ARCHIVE("archive"),

    /** Чат не определён */
    UNKNOWN("unknown")
}
