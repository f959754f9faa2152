/*
 * Describes a chat room and parcels it field by field, so writeToParcel and
 * Creator.createFromParcel must stay in lockstep because each read consumes exactly what the
 * matching write produced. Lists go out as a size followed by their elements, enums as their name
 * strings, and nested models either through their own writeToParcel or through writeParcelable
 * with this class's loader. The archived, banned and messaging flags are computed from the action
 * list and status and are not stored.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.midanor.b2c.feature.chat.roomlist.domain.model.RoomOnlineStatus

data class Room(
    val id: String,
    val name: String,
    val members: List<Member>,
    val avatar: RoomAvatar,
    val unreadMessages: UnreadMessages,
    val onlineStatus: RoomOnlineStatus,
    val lastMessage: LastMessage?,
    val status: RoomStatus,
    val availableActions: List<RoomAction>,
    val oponentId: String?,
    val isPortalChatVisible: Boolean,
    val isSpam: Boolean,
) : Parcelable {
    /**
     * True when ARCHIVE is not among the available actions: for example, actions [UNARCHIVE, BAN]
     * give true.
     */
    val isArchived: Boolean
        get() = !availableActions.contains(RoomAction.ARCHIVE)

    /**
     * True when BAN is absent from availableActions: for example, [UNBAN] gives true.
     */
    val isBanned: Boolean
        get() = !availableActions.contains(RoomAction.BAN)

    /**
     * Messaging needs the portal chat to be visible and a status that is neither Banned nor
     * Active.BannedByOpponent.
     */
    val isMessagingEnable: Boolean
        get() = isPortalChatVisible && status !is RoomStatus.Banned && status !is RoomStatus.Active.BannedByOpponent

    class Creator : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            return Room(
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Member>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<Member>().createFromParcel(parcel))
                    }
                },
                RoomAvatar.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<UnreadMessages>(Room::class.java.classLoader)!!,
                RoomOnlineStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable(Room::class.java.classLoader),
                parcel.readParcelable<RoomStatus>(Room::class.java.classLoader)!!,
                mutableListOf<RoomAction>().apply {
                    repeat(parcel.readInt()) {
                        add(RoomAction.valueOf(parcel.readString()!!))
                    }
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeInt(members.size)
            members.forEach { it.writeToParcel(this, flags) }
            avatar.writeToParcel(this, flags)
            writeParcelable(unreadMessages, flags)
            writeString(onlineStatus.name)
            writeParcelable(lastMessage, flags)
            writeParcelable(status, flags)
            writeInt(availableActions.size)
            availableActions.forEach { writeString(it.name) }
            writeString(oponentId)
            // Booleans travel as 1 or 0 and are read back as true for any nonzero value.
            writeInt(if (isPortalChatVisible) 1 else 0)
            writeInt(if (isSpam) 1 else 0)
        }
    }
}

private const val MAX_DISPLAYABLE_UNREAD_COUNT = 9
