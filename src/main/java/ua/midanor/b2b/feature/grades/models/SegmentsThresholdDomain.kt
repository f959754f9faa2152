/*
 * Flattens two threshold sets into a Parcel by calling ThresholdDomain's own writer and reader
 * directly, so no ThresholdDomain class name is stored and both sides rely on the fixed order of
 * completed orders, then positive opinions.
 */
package ua.midanor.b2b.feature.grades.models

import android.os.Parcel
import android.os.Parcelable

data class SegmentsThresholdDomain(
    val completedOrdersPercent: ThresholdDomain,
    val positiveOpinionsPercent: ThresholdDomain,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SegmentsThresholdDomain> {
        override fun createFromParcel(parcel: Parcel): SegmentsThresholdDomain {
            // Calls the reader twice because writeToParcel writes exactly two ThresholdDomain
            // bodies back to back.
            return SegmentsThresholdDomain(
                ThresholdDomain.createFromParcel(parcel),
                ThresholdDomain.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SegmentsThresholdDomain?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        completedOrdersPercent.writeToParcel(parcel, flags)
        positiveOpinionsPercent.writeToParcel(parcel, flags)
    }
}
