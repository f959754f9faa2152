/*
 * Progress, no-network and error callbacks; an error comes as a resource id or as text.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

interface DeliveryInfoView {
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
}
