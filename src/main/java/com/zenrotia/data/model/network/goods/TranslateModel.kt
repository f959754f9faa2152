/*
 * Holds one product's name, description and keywords in one language, made Parcelable through the
 * @Parcelize plugin.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TranslateModel(
    var product_id: Long = 0,
    var name: String? = "",
    var description: String? = "",
    var keywords: String? = "",
    var lang: String? = "",
) : Parcelable
