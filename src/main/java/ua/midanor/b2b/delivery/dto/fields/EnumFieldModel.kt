/*
 * A polymorphic JSON "selector" field that becomes a view model showing its first matching error
 * and edit state, and renders itself as a JSON fragment through toString. The fragment's shape
 * depends on sub_type, and a second entry keyed by the data source's response name may be
 * appended.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("selector")
data class EnumFieldModel(
    val enum: ArrayList<PairModel>? = null,
    val data_source: DataSource? = null,
    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    @SerialName("default")
override val default: String? = null,
    override var visibility: Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    val sub_type: String? = null,
    override var outData: String? = null
) : PropertiesModel(), IFieldModel {


    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        // The last error entry whose "/"-separated path contains this field's key wins
        var errorText: String? = null
        errors?.forEach { (k, v) ->
            if (k.split("/").contains(key)) {
                // Only the first message of a matching list is used, so each list must be
                // non-empty, or first() throws.
                errorText = v.first()
            }
        }
        // editable is false whenever localLocked is true; otherwise it is the negation of locked.
        return DeliveryFieldViewModel(
            key = key,
            subType = sub_type,
            title = label,
            value = value,
            text = text,
            hint = if (locked) locked_description else description,
            error = errorText,
            editable = if(localLocked) !localLocked else !locked,
            enum = enum,
            dataSource = data_source,
            required = required
        )
    }

    /**
     * Produces a "key":... fragment with no surrounding braces.
     */
    override fun toString() = when {
        // Quotes inside text are escaped. If either value or text is null, both are written as
        // null.
        sub_type == "data_source" -> when {
            value != null
                    && text != null
                -> "\"$key\":{\"text\":\"${text?.replace("\"", "\\\"")}\",\"value\":\"${value}\"}"
            else -> "\"$key\":{\"text\":null,\"value\":null}"
        }
        // A non-null value is quoted; null is written as a bare null.
        sub_type == "enum" -> {
            if (value != null) {
                "\"$key\":\"${value}\""
            } else {
                "\"$key\":${value}"
            }
        }
        else -> ""
    }.let {
    // With response name "cityRef" and outData "5", ", \"cityRef\":5" is appended. outData is
    // inserted unquoted.
    when(data_source?.data_source_response_data?.isNotEmpty()){
        true -> "$it, \"${data_source?.data_source_response_data}\":${outData}"
        else -> it
    }
    }
}
