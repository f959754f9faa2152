package com.zenrotia.data.model.network.goods

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Product category. id -1 marks the "all categories" placeholder row; checked marks the chosen one.
 */
@Parcelize
class CategoryModel(
    var id: Long = -1,
    var name: String? = null,
    @SerializedName("has_children")
    var hasChildren: Boolean = false,
    var checked: Boolean = false
) : Parcelable {
    val isChecked: Boolean get() = checked
}
