/*
 * Carries payment-in-parts settings and moves them through an Android Parcel by hand.
 * writeToParcel and the private Parcel constructor must handle fields in the same order: readonly
 * as an int, then each nullable field as an int flag, followed by its value only when the flag is
 * 1.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

import android.os.Parcel
import android.os.Parcelable

data class PaymentInPartsDomain(
    val readonly: Boolean,
    val periods: Int?,
    val commission: Double?,
    val commissionAmount: Double?
) : Parcelable {
    /**
     * Reads mirror writeToParcel. A 0 flag yields null without consuming a value, so periods of 3
     * is read back from the ints 1, 3, while a null period is read from a lone 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (readonly) 1 else 0)
        periods.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        commission.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
        commissionAmount.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PaymentInPartsDomain> {
        override fun createFromParcel(source: Parcel): PaymentInPartsDomain =
            PaymentInPartsDomain(source)
        override fun newArray(size: Int): Array<PaymentInPartsDomain?> =
            arrayOfNulls(size)
    }
}
