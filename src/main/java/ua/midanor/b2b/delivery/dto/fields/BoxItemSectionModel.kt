/*
 * Serializable section model, tagged "np_box_item_object", that holds child properties and turns
 * them into a section view model for display. Only field-model children are mapped, each through
 * an adapter carrying errors, lock state and locale. toString renders the key plus its required
 * fields and non-field children.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.DeliveryFieldAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

@Serializable
@SerialName("np_box_item_object")
internal class BoxItemSectionModel(
    override val key: String? = null,
    override var visibility: Boolean = true,
    override val properties: ArrayList<PropertiesModel>? = null,
    val label: String? = null,
    val position: Int? = null,
    val isRepeatable: Boolean = false,
    val itemIndex: Int? = null,
) : PropertiesModel(), IObjectModel {

    override fun toViewModel(
        fieldErrors: HashMap<String, ArrayList<String>>?,
        isLocked: Boolean,
        locale: String?
    ) = DeliverySectionViewModel(
        key = key,
        label = label,
        fields = properties?.mapNotNull {
            // Non-field children are dropped rather than mapped; null properties give null fields,
            // not an empty list.
            if (it is IFieldModel)
                DeliveryFieldAdapterViewModel(fieldErrors, isLocked, locale).map(it)
            else
                null
        }?.let { ArrayList(it) },
        visibility = visibility,
        position = position,
    )

    override fun toString(): String {
        val required = StringBuilder()
        // For example, a required field A, an optional field B and a non-field C give
        // "key":{A,C,}, keeping the trailing comma.
        properties?.forEach {
            if (it is IFieldModel) {
                if (it.required) {
                    required.append("$it,")
                }
            } else {
                required.append("$it,")
            }
        }
        return "\"$key\":{$required}"
    }
}
