/*
 * Lets a four-segment schema travel between Android components as a Parcel: writeToParcel stores
 * low, mid, top and unknown in that order, and CREATOR reads them back in the same order.
 */
package ua.midanor.b2b.feature.grades.models

import android.os.Parcel
import android.os.Parcelable

data class SegmentsSchemaDomain(
    val low: SegmentDomain,
    val mid: SegmentDomain,
    val top: SegmentDomain,
    val unknown: SegmentDomain,

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SegmentsSchemaDomain> {
        override fun createFromParcel(parcel: Parcel): SegmentsSchemaDomain {
            // Reads must follow the write order exactly; a null entry fails the !! check with a
            // NullPointerException.
            return SegmentsSchemaDomain(
                parcel.readParcelable(SegmentDomain::class.java.classLoader)!!,
                parcel.readParcelable(SegmentDomain::class.java.classLoader)!!,
                parcel.readParcelable(SegmentDomain::class.java.classLoader)!!,
                parcel.readParcelable(SegmentDomain::class.java.classLoader)!!
                )
        }

        override fun newArray(size: Int): Array<SegmentsSchemaDomain?> {
           return arrayOfNulls(size)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeParcelable call also records the class name that readParcelable needs to rebuild
     * the segment.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(low, flags)
        parcel.writeParcelable(mid, flags)
        parcel.writeParcelable(top, flags)
        parcel.writeParcelable(unknown, flags)
    }
}
