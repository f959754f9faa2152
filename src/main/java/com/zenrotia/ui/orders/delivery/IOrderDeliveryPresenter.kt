/*
 * Presenter contract: load an order's delivery info and a cart's options, save delivery info,
 * handle errors.
 */
package com.zenrotia.ui.orders.delivery

import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest

interface IOrderDeliveryPresenter {

    fun getDeliveryInfo(order_id: Long)
    fun getDeliveryOptions(cart_id: Long)
    fun setDeliveryInfo(editOrderMap: DeliveryInfoRequest, typeName : String?)
    fun handleError(throwable: Throwable)

}
