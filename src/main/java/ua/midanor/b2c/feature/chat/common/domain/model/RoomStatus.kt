/*
 * Defines the four room statuses as singleton objects that go through a Parcel with no data:
 * writing stores nothing, and reading hands back the same object through a creator built by
 * objectCreator.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Room status as the user sees it. Active rooms can still be banned by the opponent; Banned means
 * banned by the user.
 */
sealed class RoomStatus : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Nothing needs writing, since each status is a stateless singleton that its creator restores
     * by identity.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    sealed class Active : RoomStatus() {
        data object Available : Active() {
            @JvmField
            val CREATOR: Parcelable.Creator<Available> = objectCreator(Available)
        }

        data object BannedByOpponent : Active() {
            @JvmField
            val CREATOR: Parcelable.Creator<BannedByOpponent> = objectCreator(BannedByOpponent)
        }
    }

    data object Archived : RoomStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Archived> = objectCreator(Archived)
    }

    data object Banned : RoomStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Banned> = objectCreator(Banned)
    }
}

/**
 * Reified so that arrayOfNulls can build a typed array; createFromParcel ignores the parcel and
 * returns value.
 */
private inline fun <reified T : RoomStatus> objectCreator(value: T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = value

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
