/*
 * Holds an account's email, full name and token, and lets Android parcel it by writing and reading
 * the three strings in one fixed order.
 */
package ua.midanor.b2b.core.authorization.domain

import android.os.Parcel
import android.os.Parcelable

data class AccountDomain(
    val email: String = "",
    val fullName: String = "",
    val token: String = "",
) : Parcelable {

    /**
     * The order must match createFromParcel, which reads email, fullName, then token by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeString(token)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AccountDomain> {
        override fun createFromParcel(parcel: Parcel): AccountDomain =
            AccountDomain(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<AccountDomain?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDomain> = Creator()
    }
}
