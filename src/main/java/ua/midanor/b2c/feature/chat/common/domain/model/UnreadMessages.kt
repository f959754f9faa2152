/*
 * Models a room's unread state as either a counted variant or a flag-only variant, each written to
 * a Parcel by hand as plain ints. A counter writes two ints and a flag writes one, and each
 * CREATOR reads them back in the order they were written.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Unread state of a room: a known count, or only a flag when the server gives no count.
 */
sealed class UnreadMessages : Parcelable {
    abstract val hasUnreadMessages: Boolean

    override fun describeContents(): Int = 0

    data class UnreadMessagesCounter(
        override val hasUnreadMessages: Boolean,
        val count: Int,
    ) : UnreadMessages() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The boolean is written as 1 or 0; the reader treats any non-zero int as true.
            dest.writeInt(if (hasUnreadMessages) 1 else 0)
            dest.writeInt(count)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnreadMessagesCounter> =
                object : Parcelable.Creator<UnreadMessagesCounter> {
                    // Reads follow write order: UnreadMessagesCounter(true, 3) is written as 1
                    // then 3 and read back as true and 3, while swapping the reads would mix up
                    // the fields.
                    override fun createFromParcel(parcel: Parcel) = UnreadMessagesCounter(
                        hasUnreadMessages = parcel.readInt() != 0,
                        count = parcel.readInt(),
                    )

                    override fun newArray(size: Int): Array<UnreadMessagesCounter?> = arrayOfNulls(size)
                }
        }
    }

    data class UnreadMessagesFlag(
        override val hasUnreadMessages: Boolean,
    ) : UnreadMessages() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasUnreadMessages) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnreadMessagesFlag> =
                object : Parcelable.Creator<UnreadMessagesFlag> {
                    // One int is read, matching the single int written above.
                    override fun createFromParcel(parcel: Parcel) =
                        UnreadMessagesFlag(hasUnreadMessages = parcel.readInt() != 0)

                    override fun newArray(size: Int): Array<UnreadMessagesFlag?> = arrayOfNulls(size)
                }
        }
    }
}
