package ua.midanor.b2b.core_analytics.events.chatNew.param

/**
 * Тип контекста чата: товар, заказ, отзыв, компания или не определён.
 * [value] — строка в событии.
 */
enum class ChatContextType(val value: String) {
    /** Чат по товару */
    PRODUCT("product"),

    /** Чат по заказу */
    ORDER("order"),

    /** Чат по отзыву */
    OPINION("opinion"),

    /** Чат по компании */
    COMPANY("company"),

    /** Тип контекста не определён */
    UNKNOWN("unknown")
}
