/*
 * Flattens the low, mid and top ranges into a Parcel with writeParcelable, and CREATOR restores
 * them in the same order; SegmentsThresholdDomain calls these two routines directly for each of
 * its thresholds.
 */
package ua.midanor.b2b.feature.grades.models

import android.os.Parcel
import android.os.Parcelable

data class ThresholdDomain(
    val low: RangeDomain,
    val mid: RangeDomain,
    val top: RangeDomain,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThresholdDomain> {
        override fun createFromParcel(parcel: Parcel): ThresholdDomain {
            // A missing or null range makes !! throw a NullPointerException rather than build a
            // partial threshold.
            return ThresholdDomain(
                parcel.readParcelable(RangeDomain::class.java.classLoader)!!,
                parcel.readParcelable(RangeDomain::class.java.classLoader)!!,
                parcel.readParcelable(RangeDomain::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ThresholdDomain?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(low, flags)
        parcel.writeParcelable(mid, flags)
        parcel.writeParcelable(top, flags)
    }
}
