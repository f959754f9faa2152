/*
 * Methods a schema-driven delivery form exposes: the fetched schema sections, updates to a single
 * field by key, delivery info loaded and saved, declaration results, showing or hiding the
 * generate button, and progress and errors.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import com.zenrotia.data.model.network.orders.delivery.DeliveryFieldsModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface DynamicDeliveryView {
    fun deliveryCreated(declarationID: String?)
    fun hideGenerateButton()
    fun hideProgress()
    fun noNetwork()
    fun npBoxItemFetched(sections: ArrayList<DeliverySectionViewModel>?)
    fun onDeliveryInfo(deliveryFields: DeliveryFieldsModel)
    fun onSaveDeclarationID(error: ErrorModel?)
    /**
     * Two flags tell a save made while generating apart from a save-only one; the response itself
     * may be null.
     */
    fun onSetDeliveryInfo(deliveryInfoResponse: DeliveryInfoResponse?, isGenerate: Boolean, isOnlySave: Boolean)
    fun schemaFetched(sections: ArrayList<DeliverySectionViewModel>?)
    /**
     * fieldKey names the field that changed and may be null; the section list may be null too.
     */
    fun schemaFieldUpdate(sections: ArrayList<DeliverySectionViewModel>?, fieldKey: String?)
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showGenerateButton()
    /**
     * Shows one item picked from a data source for fieldKey, as a map of values and as a string;
     * updateUI says whether the screen should redraw.
     */
    fun showItemByIdFromDataSource(fieldKey: String, model: Map<String, Any?>?, dataModelString: String?, updateUI: Boolean)
    fun showProgress()
}
