/*
 * Flat holder for one product save request: each property becomes one key of the map ObjectHelper
 * builds, so renaming a property changes the key sent.
 */
package com.zenrotia.data.model.network.goods

import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Request body of edit_or_create_product; field names are the request keys (see
 * ObjectHelper.toMapWithEmpty). -1 marks a value that is not sent.
 */
class ProductSaveCreateModel : ObjectHelper() {
    var id: Long = -1
    var name: String? = null
    var description: String? = null
    var group: Long = -1
    var category: Long = -1
    var selling_type: String? = null
    var images: ArrayList<Long> = arrayListOf()
    /**
     * Unlike the other text fields, price is non-null and starts as an empty string.
     */
    var price: String = ""
    var price_currency: Long = -1
    var measure_unit: Long = -1
    var minimum_order_quantity: String? = null
    var presence: String? = null
    var sku: String? = null
    var keywords: String? = null
    var is_price_from: Boolean = false
    var display_status: Int = -1
    var warranty_period: Int = -1
    var supply_period: Int = -1
    var quantity_in_stock: String? = null
    /**
     * These three lists start as null, while images and wholesale_prices start empty.
     */
    var manufactories: ArrayList<MISModel>? = null
    var importers: ArrayList<MISModel>? = null
    var service_centers: ArrayList<MISModel>? = null
    var wholesale_prices: ArrayList<WholeSalePriceModel>? = arrayListOf()
    /**
     * A nullable Boolean, so null stays apart from an explicit true or false.
     */
    var use_default_seo_settings: Boolean? = null
    var product_page_title: String? = null
    var product_page_description: String? = null
    var packaging: String? = null
    var size_measure_unit_id: Int = -1
    var size_width: String? = null
    var size_height: String? = null
    var size_length: String? = null
    var size_weight: String? = null
    var supply_ability_quantity: Int = -1
    var supply_ability_time_unit: Int = -1
}
