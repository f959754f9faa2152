package com.zenrotia.data.model.network.goods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Currency of a product price; an id above zero means a currency is set.
 */
@Parcelize
class CurrencyModel(
    var id: Long = -1,
    var code: String? = null,
    var literal: String? = null
) : Parcelable
