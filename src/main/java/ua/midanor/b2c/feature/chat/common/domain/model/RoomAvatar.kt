/*
 * Parcels a room avatar's style and text. The style goes out as its enum name and is rebuilt with
 * valueOf, then the text follows.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RoomAvatar(
    val style: AvatarStyle,
    val text: String
) : Parcelable {
    class Creator : Parcelable.Creator<RoomAvatar> {
        override fun createFromParcel(parcel: Parcel): RoomAvatar {
            // Both reads use !!, so a missing style name or text throws instead of giving a
            // partial avatar, and an unknown style name makes valueOf throw.
            return RoomAvatar(AvatarStyle.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoomAvatar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomAvatar> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(style.name)
            writeString(text)
        }
    }
}
