/*
 * Lists the screens and entry points that a chat page event can give as its source; its thirteen
 * values keep their declared order as their ordinals.
 */
package ua.midanor.b2c.feature.chat.analytics.model

enum class ChatPageEventSource {
    ORDER_DETAILS,
    THANK_U_PAGE,
    PRODUCT_CARD,
    MAIN_SCREEN,
    COMPANY_PAGE,
    PUSH,
    DEEP_LINK,
    NOTIFICATIONS_CENTER,
    CANCEL_ORDER_PAGE,
    ORDER_HISTORY,
    PRODUCT_REVIEW_LISTING,
    PRODUCT_REVIEW_DETAIL,
    COMPANY_CONTACT,
}
