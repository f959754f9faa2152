/*
 * Makes the list mode parcelable by writing only the enum constant's name and reading it back.
 */
package ua.midanor.b2c.feature.chat.roomlist.presentation.mvi

import android.os.Parcel
import android.os.Parcelable

data class RoomListPayload(
    val mode: Mode
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is stored, so renaming an enum constant makes older saved parcels fail in
        // valueOf.
        dest.writeString(mode.name)
    }

    enum class Mode {
        ACTIVE, ARCHIVED, BANNED, ALL
    }

    class Creator : Parcelable.Creator<RoomListPayload> {
        override fun createFromParcel(parcel: Parcel): RoomListPayload {
            // Fails with an exception if the stored string is null or no longer matches a
            // constant.
            return RoomListPayload(Mode.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<RoomListPayload?> {
            return arrayOfNulls<RoomListPayload>(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static CREATOR field, which this annotation exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoomListPayload> = Creator()
    }
}
