package ua.midanor.b2b.delivery.schema.presentation.viewmodels

import ua.midanor.b2b.delivery.dto.fields.DataSource
import ua.midanor.b2b.delivery.dto.fields.PairModel

/**
 * One form input as the screen draws it. type selects the input kind ("string", "number",
 * "float", "date", "bool", "enum", "data_source", "suggester", "sub_object"); when it is not
 * given, subType is used as the type.
 */
class DeliveryFieldViewModel(
    val key: String? = null,
    type: String? = null,
    val subType: String? = null,
    val title: String? = null,
    var value: String? = null,
    var text: String? = null,
    val hint: String? = null,
    var error: String? = null,
    val editable: Boolean? = true,
    val required: Boolean = false,
    val enum: ArrayList<PairModel>? = null,
    val dataSource: DataSource? = null,
    val maximum: Float? = null,
    val minimum: Float? = null,
    val maxLength: Float? = null,
    val minLength: Float? = null,
    val format: String? = null,
) {
    val type: String? = type ?: subType
}
