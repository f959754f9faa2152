/*
 * Sealed root shared by the room's common and connection action hierarchies.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

sealed interface RoomActions
