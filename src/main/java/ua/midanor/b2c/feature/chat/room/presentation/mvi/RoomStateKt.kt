/*
 * Reads the room a RoomPayload carries, if any. JvmName keeps the Java-facing class for this
 * top-level function as RoomStateKt.
 */
@file:JvmName("RoomStateKt")

package ua.midanor.b2c.feature.chat.room.presentation.mvi

import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithContext
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithContextAndRoom
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithId
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload.WithRoom

/**
 * Gives null for WithContext and WithId, which hold no room.
 */
fun RoomPayload.getRoom(): Room? {
    // There is no else branch, so a new RoomPayload subtype will not compile until it is mapped
    // here.
    return when (this) {
        is WithContext -> null
        is WithContextAndRoom -> this.room
        is WithId -> null
        is WithRoom -> this.room
    }
}
