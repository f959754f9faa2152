package ua.midanor.b2c.component.chat.room.models

/**
 * The kind of item shown in a chat room list.
 */
enum class ContentType {
    // Date or time
    TIME,

    // Text message
    MESSAGE,

    // Message with order
    ORDER,

    // Message with product
    PRODUCT,

    // Message with media
    MEDIA,

    // System notification
    NOTIFICATION,

    // Some unknown context in the message
    UNKNOWN_CONTEXT,
}
