/*
 * Sealed root of room intents; the executor picks a delegate by subtype.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed interface RoomIntent
