/*
 * Reply listing child categories; isSuccess holds only for status "success".
 */
package com.zenrotia.data.model.network.goods

class CategoriesResponse {
    var status: String = ""
    var children: ArrayList<CategoryModel> = ArrayList()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
