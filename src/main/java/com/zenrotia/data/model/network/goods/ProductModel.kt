/*
 * Describes one product as the server sends it, mapped by Gson through the serialized names, and
 * flattens it to an Android Parcel for passing between components. The secondary constructor and
 * writeToParcel are a pair that must list fields in the same order and with the same types, and
 * each Boolean goes as a single byte. Equality is decided by the id alone. Two helpers sort the
 * presence string into in-stock and made-to-order cases.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductModel() : Parcelable {
    @SerializedName("portal_url")
    var portalUrl: String? = null
    @SerializedName("site_url")
    var siteUrl: String? = null
    @SerializedName("service_center")
    var serviceCenter: ArrayList<MISModel> = arrayListOf()
    @SerializedName("warranty_period")
    var warrantyPeriod: Int = 1
    var presence: String? = ""
    var currency: CurrencyModel? = CurrencyModel()
    @SerializedName("selling_type")
    var sellingType: String? = ""
    var images: ArrayList<ImageModel>? = arrayListOf()
    /**
     * Stays -1 until JSON or a parcel sets it; because equals and hashCode use only id, any two
     * products still at -1 count as equal, so a set keeps just one of them.
     */
    var id: Long = -1
    var category: CategoryModel? = CategoryModel()
    var group: GroupModel? = GroupModel()
    @SerializedName("price_text")
    var priceText: String? = ""
    var manufactory: ArrayList<MISModel> = arrayListOf()
    @SerializedName("converted_currency")
    var convertedCurrency: CurrencyModel? = CurrencyModel()
    var sku: String? = ""
    var description: String? = ""
    @SerializedName("measure_unit")
    var measureUnit: String? = ""
    @SerializedName("measure_unit_id")
    var measureUnitId: Long = -1
    var price: String? = ""
    @SerializedName("converted_price")
    var convertedPrice: String? = ""
    @SerializedName("wholesale_prices")
    var wholesalePrices: ArrayList<WholeSalePriceModel>? = arrayListOf()
    @SerializedName("minimum_order_quantity")
    var minimumOrderQuantity: String? = ""
    @SerializedName("supply_period")
    var supplyPeriod: Int = -1
    @SerializedName("coming_out")
    var comingOut: Int = -1
    @SerializedName("main_image")
    var mainImage: String? = ""
    @SerializedName("url_main_image_200x200")
    var urlMainImage: String? = ""
    var name: String? = ""
    var url: String? = ""
    @SerializedName("importer")
    var importer: ArrayList<MISModel> = arrayListOf()
    @SerializedName("date_modified")
    var dateModified: String? = ""
    var keywords: String? = ""
    var presence_sure: Boolean = false
    @SerializedName("quantity_in_stock")
    var quantityInStock: String? = null
    var is_price_from: Boolean = false
    var discount: DiscountModel? = null
    var isChecked: Boolean = false

    /**
     * Named CREATOR so the Parcelable framework finds it as the static CREATOR field; it builds
     * each product through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel = ProductModel(parcel)

        override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)
    }

    /**
     * True only for "avail" and "presence_for_sure"; any other value, including null or the empty
     * default, gives false.
     */
    fun isAvailable() = presence == "avail" || presence == "presence_for_sure"

    fun isOrder() = presence == "order"

    /**
     * Starts from the primary constructor's defaults, then overwrites fields in exactly the order
     * writeToParcel writes them, so a new field needs the same position in both. The lists and the
     * two URL fields are not in this sequence, so after a round trip they hold their defaults.
     */
    constructor(parcel: Parcel) : this() {
        warrantyPeriod = parcel.readInt()
        presence = parcel.readString()
        // Nested models are read with their own class loader; a null written by writeParcelable
        // comes back as null.
        currency = parcel.readParcelable(CurrencyModel::class.java.classLoader)
        sellingType = parcel.readString()
        id = parcel.readLong()
        category = parcel.readParcelable(CategoryModel::class.java.classLoader)
        group = parcel.readParcelable(GroupModel::class.java.classLoader)
        priceText = parcel.readString()
        convertedCurrency = parcel.readParcelable(CurrencyModel::class.java.classLoader)
        sku = parcel.readString()
        description = parcel.readString()
        measureUnit = parcel.readString()
        measureUnitId = parcel.readLong()
        price = parcel.readString()
        convertedPrice = parcel.readString()
        // Any nonzero byte means true, matching the 1 or 0 written out.
        presence_sure = parcel.readByte().toInt() != 0
        minimumOrderQuantity = parcel.readString()
        quantityInStock = parcel.readString()
        supplyPeriod = parcel.readInt()
        comingOut = parcel.readInt()
        mainImage = parcel.readString()
        urlMainImage = parcel.readString()
        name = parcel.readString()
        url = parcel.readString()
        dateModified = parcel.readString()
        keywords = parcel.readString()
        is_price_from = parcel.readByte().toInt() != 0
        discount = parcel.readParcelable(DiscountModel::class.java.classLoader)
        isChecked = parcel.readByte().toInt() != 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so a subclass instance is never equal to a ProductModel.
        if (other?.javaClass != javaClass) {
            return false
        }

        other as ProductModel

        if (id != other.id) return false

        return true
    }

    /**
     * Hashes only id to stay consistent with equals; changing id on a product already stored in a
     * hash set or map leaves it under its old hash.
     */
    override fun hashCode() = id.hashCode()

    /**
     * Writes in the order the Parcel constructor reads: the int warrantyPeriod comes first and the
     * isChecked byte comes last.
     */
    override fun writeToParcel(parcel: Parcel, writeParams: Int) = with(parcel) {
        writeInt(warrantyPeriod)
        writeString(presence)
        writeParcelable(currency, writeParams)
        writeString(sellingType)
        writeLong(id)
        writeParcelable(category, writeParams)
        writeParcelable(group, writeParams)
        writeString(priceText)
        writeParcelable(convertedCurrency, writeParams)
        writeString(sku)
        writeString(description)
        writeString(measureUnit)
        writeLong(measureUnitId)
        writeString(price)
        writeString(convertedPrice)
        writeByte(if (presence_sure) 1.toByte() else 0)
        writeString(minimumOrderQuantity)
        writeString(quantityInStock)
        writeInt(supplyPeriod)
        writeInt(comingOut)
        writeString(mainImage)
        writeString(urlMainImage)
        writeString(name)
        writeString(url)
        writeString(dateModified)
        writeString(keywords)
        writeByte(if (is_price_from) 1.toByte() else 0)
        writeParcelable(discount, writeParams)
        writeByte(if (isChecked) 1.toByte() else 0)
    }

    override fun describeContents() = 0
}
