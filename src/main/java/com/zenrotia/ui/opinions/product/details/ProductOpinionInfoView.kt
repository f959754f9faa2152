/*
 * Methods the product opinion details screen exposes: progress and error callbacks, the loaded
 * ProductOpinionResult, and confirmation of a comment added to an opinion id.
 */
package com.zenrotia.ui.opinions.product.details

import com.zenrotia.data.model.network.opinions.ProductOpinionResult

interface ProductOpinionInfoView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showProgress()
    fun hideProgress()
    fun onProductOpinionInfo(productOpinionResult: ProductOpinionResult)
    fun onCommentAdded(product_opinion_id: Long, comment_text: String)
}
