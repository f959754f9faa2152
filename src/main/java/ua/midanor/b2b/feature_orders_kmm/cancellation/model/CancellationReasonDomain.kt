/*
 * Cancellation reason model that can travel in an Android Parcel. writeToParcel and CREATOR must
 * handle the same four fields in the same order: id, message, text, then the checked flag.
 */
package ua.midanor.b2b.feature_orders_kmm.cancellation.model

import android.os.Parcel
import android.os.Parcelable

data class CancellationReasonDomain(
    var id: Long = 0L,
    var message: String? = "",
    var text: String? = "",
    var isChecked: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancellationReasonDomain> =
            object : Parcelable.Creator<CancellationReasonDomain> {
                // Reads in write order. The flag comes back from an int, so a stored 1 gives true
                // and 0 gives false.
                override fun createFromParcel(source: Parcel): CancellationReasonDomain {
                    return CancellationReasonDomain(
                        source.readLong(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CancellationReasonDomain?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * None of the fields is a file descriptor, so no special contents flag is needed.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(message)
        dest.writeString(text)
        // The flag is stored as an int, 1 for true and 0 for false, to match the readInt() != 0
        // check in CREATOR.
        dest.writeInt(if (isChecked) 1 else 0)
    }
}
