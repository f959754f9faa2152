package ua.midanor.b2b.delivery.dto

import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

/**
 * A single input of the delivery schema. toString() renders the field as a JSON member for the
 * create request.
 */
interface IFieldModel {
    val key: String?
    var value: String?
    var text: String?
    val default: String?
    var visibility: Boolean
    var required: Boolean
    var locked: Boolean

    /**
     * Data returned by the field's data source, sent along under the source's response key.
     */
    var outData: String?

    fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?,
    ): DeliveryFieldViewModel
}
