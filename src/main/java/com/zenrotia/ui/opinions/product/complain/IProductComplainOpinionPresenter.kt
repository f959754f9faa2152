/*
 * Presenter for complaints: sends complaint text for an opinion id and handles errors.
 */
package com.zenrotia.ui.opinions.product.complain

interface IProductComplainOpinionPresenter {
    fun addComplain(product_opinion_id: Long, complaint_text: String)
    fun handleError(throwable: Throwable)
}
