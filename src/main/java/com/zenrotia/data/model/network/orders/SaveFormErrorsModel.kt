/*
 * Holds validation error messages for a saved form, with one list of strings per form field. The
 * fields cover sender name and email, phone, address, delivery and payment options, notes, and
 * product data such as prices, stock and category. Every field starts as an empty collection, so a
 * field with no errors reads as empty rather than null unless something assigns null. The
 * Parcelable implementation carries no data: an instance sent through a Parcel comes back with
 * every list and the prices map empty.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class SaveFormErrorsModel : Parcelable {

    var from_email: ArrayList<String> = ArrayList()
    var from_first_name: ArrayList<String> = ArrayList()
    var from_last_name: ArrayList<String> = ArrayList()
    var from_second_name: ArrayList<String> = ArrayList()

    var phone: ArrayList<String> = ArrayList()

    var address_region: ArrayList<String> = ArrayList()
    var address_city: ArrayList<String> = ArrayList()
    var address_street: ArrayList<String> = ArrayList()
    var address_zip_code: ArrayList<String> = ArrayList()
    var delivery_option: ArrayList<String> = ArrayList()
    var payment_option: ArrayList<String> = ArrayList()
    var client_notes: ArrayList<String> = ArrayList()

    var selling_type: ArrayList<String> = ArrayList()
    var images: ArrayList<String> = ArrayList()
    var price: ArrayList<String> = ArrayList()
    var price_currency: ArrayList<String> = ArrayList()
    /**
     * Unlike the other fields, this holds ListErrorModel values under string keys rather than a
     * flat list of messages.
     */
    var prices: HashMap<String, ListErrorModel> = HashMap()
    var measure_unit: ArrayList<String> = ArrayList()
    var minimum_order_quantity: ArrayList<String> = ArrayList()
    var presence: ArrayList<String> = ArrayList()
    var coming_out: ArrayList<String> = ArrayList()
    var warranty_period: ArrayList<String> = ArrayList()
    var supply_period: ArrayList<String> = ArrayList()
    var quantity_in_stock: ArrayList<String> = ArrayList()
    var wholesale_prices: ArrayList<String> = ArrayList()
    var date_period: ArrayList<String> = ArrayList()
    var description: ArrayList<String> = ArrayList()
    var name: ArrayList<String> = ArrayList()
    var keywords: ArrayList<String> = ArrayList()
    var discount: ArrayList<String> = ArrayList()

    var category: ArrayList<String> = ArrayList()

    /**
     * Used both for direct creation and by the Parcel constructor, which delegates here so all
     * fields get their empty defaults.
     */
    constructor() : super()

    // Nothing is written to the parcel, so nothing is read back
    constructor(parcel: Parcel) : this() {
    }

    /**
     * Writes no bytes. This keeps the Parcel layout consistent with the constructor, which reads
     * none, but any error lists set on the instance are not carried across.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaveFormErrorsModel> {
            override fun createFromParcel(parcel: Parcel): SaveFormErrorsModel {
                return SaveFormErrorsModel(parcel)
            }

            override fun newArray(size: Int): Array<SaveFormErrorsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
