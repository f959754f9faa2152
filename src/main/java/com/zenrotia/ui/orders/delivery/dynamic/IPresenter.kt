package com.zenrotia.ui.orders.delivery.dynamic

import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * What the form inputs (FieldHelper) need from a schema-driven screen: the current schema, its
 * sections, and a way to send a changed value back to the schema store.
 */
interface IPresenter {
    var schema: SchemaModelResponse?
    var global_sections: ArrayList<DeliverySectionViewModel>?

    fun upDateSchema(
        schema: SchemaModelResponse,
        pair: PairModel?,
        outData: PairModel?,
        updateUI: Boolean,
        fieldKey: String?,
        isModelNull: Boolean? = null,
        needApplySetRule: Boolean = true,
    )
}
