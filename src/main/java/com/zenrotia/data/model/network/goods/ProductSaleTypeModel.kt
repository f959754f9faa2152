package com.zenrotia.data.model.network.goods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sale type, prices, currency and measure unit passed to and from the sale type screen.
 */
@Parcelize
class ProductSaleTypeModel(
    var currency: CurrencyModel? = null,
    var sellingType: String? = null,
    var minimumOrderQuantity: String? = null,
    var price: String? = null,
    var wholesalePrices: ArrayList<WholeSalePriceModel>? = arrayListOf(),
    var measureUnit: String? = null,
    var measureUnitId: Long = -1,
    var is_price_from: Boolean = false
) : Parcelable
