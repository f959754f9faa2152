/*
 * Hand-written Parcelable for a tariff list: writeToParcel writes the count and then each element,
 * and CREATOR reads the count back and rebuilds that many elements in the same order.
 */
package ua.midanor.b2b.feature_tariffs_kmm.other.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.PaidTariffDomain

data class OtherTariffPayload(
  val data: List<PaidTariffDomain>,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    // The leading count tells CREATOR how many elements follow, e.g. 3 and then three records.
    parcel.writeInt(data.size)
    data.forEach { it.writeToParcel(parcel, flags) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OtherTariffPayload> = object : Parcelable.Creator<OtherTariffPayload> {
      override fun createFromParcel(parcel: Parcel): OtherTariffPayload {
        val size = parcel.readInt()
        val data = List(size) {
          // Each call consumes one element from the parcel, so the read order must match the write
          // order.
          parcelableCreator<PaidTariffDomain>().createFromParcel(parcel)
        }
        return OtherTariffPayload(data = data)
      }

      override fun newArray(size: Int): Array<out OtherTariffPayload?> = arrayOfNulls(size)
    }
  }
}
