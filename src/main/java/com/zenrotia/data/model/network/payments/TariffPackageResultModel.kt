/*
 * Holds an optional custom sum and a list of tariff packages, and parcels them in that order.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class TariffPackageResultModel() : Parcelable {

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<TariffPackageResultModel> {
        override fun createFromParcel(parcel: Parcel): TariffPackageResultModel {
            return TariffPackageResultModel(parcel)
        }

        override fun newArray(size: Int): Array<TariffPackageResultModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        custom_sum = parcel.readParcelable(CustomSumModel::class.java.classLoader)
        // The property initializer has already run by this point, so packages is a fresh empty
        // list, and readList fills it in place with the written TariffPackageModel entries.
        packages?.let { parcel.readList(it, TariffPackageModel::class.java.classLoader) }
    }

    var packages: ArrayList<TariffPackageModel>? = ArrayList()
    var custom_sum: CustomSumModel? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(custom_sum, flags)
        parcel.writeList(packages)
    }

    override fun describeContents(): Int {
        return 0
    }
}
