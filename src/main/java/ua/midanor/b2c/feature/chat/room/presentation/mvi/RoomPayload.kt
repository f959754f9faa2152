/*
 * Describes how a chat room screen was opened: by room id alone, by a user or company id with a
 * send context, by a loaded Room, or by a send context plus Room with an offline id. Every variant
 * carries the analytics source. The class is Parcelable so it can travel between components, and
 * its two helpers read room data out of whichever variant is held.
 */
package ua.midanor.b2c.feature.chat.room.presentation.mvi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventSource
import ua.midanor.b2c.feature.chat.common.domain.model.Room
import ua.midanor.b2c.feature.chat.room.domain.models.SendContext

/**
 * Sealed, so the when blocks below must cover all four variants and get a compile error if one is
 * added.
 */
sealed class RoomPayload(
    open val source: ChatPageEventSource
) : Parcelable {
    @Parcelize
    data class WithId(
        val roomId: String,
        override val source: ChatPageEventSource,
    ) : RoomPayload(source)

    @Parcelize
    data class WithContext(
        val userOrCompanyId: String,
        val context: SendContext,
        override val source: ChatPageEventSource
    ) : RoomPayload(source)

    @Parcelize
    data class WithRoom(
        val room: Room,
        override val source: ChatPageEventSource
    ) : RoomPayload(source)

    @Parcelize
    data class WithContextAndRoom(
        val context: SendContext,
        val room: Room,
        val contextOfflineId: String,
        override val source: ChatPageEventSource
    ) : RoomPayload(source)

    /**
     * Only variants holding a Room yield a name; WithId has an id but no Room, so it returns an
     * empty string, as WithContext does.
     */
    fun getRoomName(): String = when (this) {
        is WithRoom -> room.name
        is WithId -> ""
        is WithContext -> ""
        is WithContextAndRoom -> room.name
    }

    // A payload with only a send context has no room yet
    fun roomId(): String? = when (this) {
        is WithRoom -> room.id
        is WithId -> roomId
        is WithContext -> null
        is WithContextAndRoom -> room.id
    }
}
