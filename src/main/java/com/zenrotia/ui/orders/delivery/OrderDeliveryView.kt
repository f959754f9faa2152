/*
 * Lists the callbacks OrderDeliveryPresenter uses to drive the delivery screen: progress toggling,
 * results of the three delivery requests, and the error channels chosen in handleError.
 */
package com.zenrotia.ui.orders.delivery

import com.zenrotia.ui.account.register.model.dto.ErrorModel
import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoRequest
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse

interface OrderDeliveryView {

    fun onDeliveryOptions(deliveryOptionsResponse: DeliveryOptionsResponse)

    fun showProgress()

    fun hideProgress()

    fun noNetwork()

    fun showError(text: String)

    fun showError(resId: Int)

    /**
     * Gets the message parsed as an ErrorModel; the presenter calls showError(text) with the raw
     * text right after.
     */
    fun showErrorToParse(mError: ErrorModel)

    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel)

    fun onSetDeliveryInfo(request: DeliveryInfoRequest, it: DeliveryInfoResponse, typeName: String?)

}
