/*
 * Holds a promotion with its group, label and status texts, and its merchant and customer
 * subjects, and parcels it by hand. The strings go straight through writeString. The enum and both
 * SubjectDomain values are each preceded by a 0/1 presence flag. The private constructor reads
 * everything back in exactly the write order.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

import android.os.Parcel
import android.os.Parcelable

data class PsPromotionDomain(
    val group: PromotionTypeDomain?,
    val label: String?,
    val status: String?,
    val merchant: SubjectDomain?,
    val customer: SubjectDomain?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else PromotionTypeDomain.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else SubjectDomain.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SubjectDomain.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        group.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        dest.writeString(label)
        dest.writeString(status)
        merchant.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // Nested subjects are written inline with no type marker, so the reader calls
                // SubjectDomain.CREATOR directly.
                it.writeToParcel(dest, flags)
            }
        }
        customer.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PsPromotionDomain> {
        override fun createFromParcel(source: Parcel): PsPromotionDomain =
            PsPromotionDomain(source)
        override fun newArray(size: Int): Array<PsPromotionDomain?> =
            arrayOfNulls(size)
    }
}
