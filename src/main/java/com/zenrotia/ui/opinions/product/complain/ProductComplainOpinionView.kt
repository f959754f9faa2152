/*
 * Progress, no-network and error callbacks; onComplain reports the result as a Boolean status.
 */
package com.zenrotia.ui.opinions.product.complain

interface ProductComplainOpinionView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showProgress()
    fun hideProgress()
    fun onComplain(status: Boolean)
}
