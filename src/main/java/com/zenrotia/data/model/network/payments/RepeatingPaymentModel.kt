/*
 * Wraps a single RepeatingPaymentDetailsModel, which may be null, so it can be passed through a
 * Parcel; the constructor and writeToParcel each handle only that nested object.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class RepeatingPaymentModel() : Parcelable {

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<RepeatingPaymentModel> {
        override fun createFromParcel(parcel: Parcel): RepeatingPaymentModel {
            return RepeatingPaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<RepeatingPaymentModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // Passing the details model's class loader lets its CREATOR be found when unparcelling.
        repeating_payment = parcel.readParcelable(RepeatingPaymentDetailsModel::class.java.classLoader)
    }

    var repeating_payment: RepeatingPaymentDetailsModel? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(repeating_payment, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
