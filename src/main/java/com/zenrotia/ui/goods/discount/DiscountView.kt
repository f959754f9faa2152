/*
 * Progress, no-network and error callbacks; an error comes as a resource id or as text.
 */
package com.zenrotia.ui.goods.discount

interface DiscountView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()
}
