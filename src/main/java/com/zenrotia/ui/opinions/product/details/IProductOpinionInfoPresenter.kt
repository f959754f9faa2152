/*
 * Presenter for a single product opinion: loads it by id, adds a comment and handles errors.
 */
package com.zenrotia.ui.opinions.product.details

interface IProductOpinionInfoPresenter {
    fun loadOpinionInfo(id: Long)
    fun setProductCommentOpinion(product_opinion_id: Long, comment_text: String)
    fun handleError(throwable: Throwable)
}
