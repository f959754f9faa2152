/*
 * Filters for which chats the chat list shows.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.chats.models

enum class ChatsSortingMode {
    ACTIVE,
    ARCHIVED,
    BANNED,
    ALL,
}
