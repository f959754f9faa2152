/*
 * Holds a suggested category as parsed from JSON, with has_children mapped by annotation, and
 * converts it to a CategoryModel.
 */
package com.zenrotia.data.model.network.goods

import com.google.gson.annotations.SerializedName

/**
 * Category suggested for a product name.
 */
class SuggestCategoryModel(
    var id: Long = -1,
    var name: String? = null,
    @SerializedName("has_children")
    var hasChildren: Boolean = false
) {
    /**
     * Copies id, name and hasChildren unchanged; an id the server never sent stays -1.
     */
    fun toCategory(): CategoryModel = CategoryModel(id = id, name = name, hasChildren = hasChildren)
}
