/*
 * Holds one page of product opinions plus the isLastPage flag, which defaults to false.
 */
package com.zenrotia.data.model.network.opinions

class ProductOpinionsPaginationModel(
    var isLastPage: Boolean = false,
    var opinions: ArrayList<ProductOpinionModel> = arrayListOf()
)
