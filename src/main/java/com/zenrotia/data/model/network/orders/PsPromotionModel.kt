/*
 * Models promotion data with a label and an optional payment block that names a merchant subject
 * and a customer subject, each with a label, an amount and its text form. The JSON keys come from
 * the SerializedName annotations. All three classes can travel through an Android Parcel. Each
 * nullable nested object is written as an int flag, 0 for absent and 1 for present, followed by
 * its fields when present. Each Parcel constructor reads values in exactly the order its
 * writeToParcel writes them, so the two must always change together.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsPromotionModel(
    val label: String?,
    @SerializedName("low_cost_payment_info")
    val info: PaymentInfo?
) : Parcelable {
    /**
     * Reads the label, then the presence flag. PaymentInfo is read only when the flag is nonzero,
     * so a parcel holding label plus 0 yields info = null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        if (info == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested object is written inline with no class name, so the reader must call
            // PaymentInfo.CREATOR directly rather than a generic readParcelable.
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsPromotionModel> {
            override fun createFromParcel(parcel: Parcel): PsPromotionModel = PsPromotionModel(parcel)

            override fun newArray(size: Int): Array<PsPromotionModel?> = arrayOfNulls(size)
        }

    }

    data class PaymentInfo(
        @SerializedName("status_label")
        val label: String?,
        @SerializedName("merchant")
        val merchant: Subject?,
        @SerializedName("customer")
        val customer: Subject?
    ) : Parcelable {
        /**
         * Kotlin evaluates arguments left to right, so the merchant flag and body are consumed
         * before the customer flag, matching the write order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * Layout is label, merchant flag and body, then customer flag and body. For example,
         * merchant null and customer present gives label, 0, 1, then the customer fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            if (merchant == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                merchant.writeToParcel(parcel, flags)
            }
            if (customer == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                customer.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentInfo> {
                override fun createFromParcel(parcel: Parcel): PaymentInfo = PaymentInfo(parcel)

                override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
            }

        }
    }

    /**
     * One party in the payment block. A null amount is kept distinct from 0.0.
     */
    data class Subject(
        @SerializedName("label")
        val label: String?,
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("amount_text")
        val amountText: String?
    ) : Parcelable {
        /**
         * A null string written by writeString reads back as null, so the labels need no flags.
         * Only the Double does.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            // A Parcel cannot hold a null primitive double, so the flag decides whether a double
            // follows.
            if (amount == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeDouble(amount)
            }
            // Written after the optional double so the reader finds it after skipping or reading
            // the amount.
            parcel.writeString(amountText)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Subject> {
                override fun createFromParcel(parcel: Parcel): Subject = Subject(parcel)

                override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
            }

        }
    }
}
