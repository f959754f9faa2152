/*
 * Singleton dialog result that writes one placeholder int to the parcel; reading consumes that int
 * and returns the same object, so identity survives the Intent trip.
 */
package com.zenrotia.ui.dialogs

import android.os.Parcel
import android.os.Parcelable

object CallToManagerAction : DialogResult(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<CallToManagerAction> {
        override fun createFromParcel(parcel: Parcel): CallToManagerAction {
            // Reading the int keeps the parcel position in step with writeToParcel.
            parcel.readInt()
            return CallToManagerAction
        }

        override fun newArray(size: Int): Array<CallToManagerAction?> = arrayOfNulls(size)
    }
}
