/*
 * Holds the account that the create-password screen is opened for, and makes it Parcelable so it
 * can be passed between Android components.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.models

import android.os.Parcel
import android.os.Parcelable

import ua.midanor.b2b.core.authorization.domain.AccountDomain

data class CreatePasswordPayload(
    val account: AccountDomain
) : Parcelable {
    /**
     * Rebuilds the payload from a parcel. The account is the only value read, using this class's
     * class loader, and the !! throws if the parcel holds null.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.readParcelable(CreatePasswordPayload::class.java.classLoader)!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the account, so the single read in the parcel constructor lines up with it.
        dest.writeParcelable(account, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreatePasswordPayload> {
        override fun createFromParcel(parcel: Parcel) = CreatePasswordPayload(parcel)

        override fun newArray(size: Int): Array<CreatePasswordPayload?> = arrayOfNulls(size)
    }
}
