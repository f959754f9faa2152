/*
 * Holds a labelled amount with its display text and parcels it by hand, writing label, a flagged
 * amount and amountText in that order. PsPromotionDomain embeds this layout inline, so changing
 * the fields or their order here also changes how its parcels are read.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

import android.os.Parcel
import android.os.Parcelable

data class SubjectDomain(
    val label: String?,
    val amount: Double?,
    val amountText: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // A flag precedes amount because a primitive double cannot hold null, so a null amount
        // writes only the 0.
        amount.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
        dest.writeString(amountText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubjectDomain> {
        override fun createFromParcel(source: Parcel): SubjectDomain =
            SubjectDomain(source)
        override fun newArray(size: Int): Array<SubjectDomain?> =
            arrayOfNulls(size)
    }
}
