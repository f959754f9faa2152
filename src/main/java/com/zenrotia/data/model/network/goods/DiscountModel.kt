package com.zenrotia.data.model.network.goods

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Product discount: type "p" uses percent, type "a" uses amount.
 */
@Parcelize
data class DiscountModel(
    val type: String? = null,
    val amount: Float = 0f,
    val percent: Int = 0,
    @SerializedName("date_start")
    val dateStart: String? = null,
    @SerializedName("date_end")
    val dateEnd: String? = null
) : Parcelable
