package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

/**
 * 5 * 1000L = 5000 milliseconds, as a Long.
 */
private const val CANCEL_ROOM_ACTION_PERFORM_TIMEOUT = 5 * 1000L

/**
 * Number of rooms requested per page.
 */
private const val PAGE_LIMIT = 20
