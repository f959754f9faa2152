package ua.midanor.b2c.feature.chat.room.presentation.mvi

/**
 * Declared as Long, so 5L needs no conversion where a Long duration is expected.
 */
const val TYPING_HIDE_TIME = 5L
