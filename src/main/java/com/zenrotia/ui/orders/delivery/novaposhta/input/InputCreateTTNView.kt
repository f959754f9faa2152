/*
 * Methods a TTN creation screen exposes: delivery info loaded and saved, TTN generated and saved,
 * menus filled for return cargo type, warehouse and document weight, the chosen values set back,
 * and error reports split by stage.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse
import java.util.ArrayList
import java.util.HashMap

interface InputCreateTTNView {
    fun hideProgress()
    fun noNetwork()
    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel)
    fun onDeliveryInfoNP(deliveryInfoResponseNP: DeliveryInfoResponseNP?)
    /**
     * The error and reason texts may be null, and the extra errors come as a map of String keys to
     * lists of messages.
     */
    fun onErrorDeliveryInfoNP(error: String?, reason: String?, errors: HashMap<String, ArrayList<String>>?)
    fun onGenerateNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?)
    fun onNovaPoshtaTTN(ttnNovaPoshtaResponse: TtnNovaPoshtaResponse?)
    fun onSaveNovaPoshtaTTN(createShipmentResponse: CreateShipmentResponse?)
    /**
     * isBeforeGenerate tells a save that comes before generating apart from a plain save.
     */
    fun onSetDeliveryInfo(deliveryInfoResponse: DeliveryInfoResponse?, isBeforeGenerate: Boolean)
    fun prepareChooseReturnCargoTypeFromMenu(items: List<String>?)
    fun prepareChooseWarehousesFromMenu(items: List<String>?)
    /**
     * All three menu-filling calls accept a null list of strings.
     */
    fun prepareDocumentWeightPopupMenuFromMenu(items: List<String>?)
    /**
     * Weight is passed as a Float.
     */
    fun setDocumentWeight(weight: Float)
    fun setReturnCargoType(cargoTypeModel: CargoTypeModel)
    /**
     * The warehouse may be null, while the return cargo type is always given.
     */
    fun setWarehouse(warehousesItemModel: WarehousesItemModel?)
    fun showError(resId: Int)
    /**
     * Carries an Int code and a nullable flag that marks errors raised after generating.
     */
    fun showError(text: String?, code: Int, isAfterGenerate: Boolean?)
    fun showErrorAddEN(errorResponseNPModel: ErrorResponseNPModel)
    /**
     * Adding and generating report errors through separate calls, both with an
     * ErrorResponseNPModel.
     */
    fun showErrorGenerateEN(errorResponseNPModel: ErrorResponseNPModel)
    fun showProgress()
}
