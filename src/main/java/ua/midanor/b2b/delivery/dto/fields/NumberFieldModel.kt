/*
 * Describes a numeric delivery-form field with optional minimum and maximum bounds, serialized
 * under the type name "number". toViewModel builds a DeliveryFieldViewModel, taking error text
 * from a map keyed by slash-separated paths and hint and editability from the lock flags.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("number")
data class NumberFieldModel(

    val maximum: Float? = null,
    val minimum: Float? = null,

    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    override val default: String? = null,
    override var visibility: Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    val sub_type: String? = null,
    override var outData: String? = null,

) : PropertiesModel(), IFieldModel {
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?,
    ): DeliveryFieldViewModel {
        var errorDescription: String? = null
        // the last error whose slash-separated key path contains this field's key wins
        errors?.entries?.forEach { entry ->
            val errorKey = entry.key
            val errorValue = entry.value
            // Matches whole path segments only, so key "weight" hits "cargo/weight" but not
            // "cargo/weights"; a null key matches nothing.
            if (errorKey.split("/").contains(key)) {
                errorDescription = errorValue.first()
            }
        }
        // A local lock overrides the field's own: localLocked true gives editable false, otherwise
        // editable is the inverse of locked.
        return DeliveryFieldViewModel(
            key = key,
            subType = sub_type,
            title = label,
            value = value,
            hint = if (locked) locked_description else description,
            error = errorDescription,
            maximum = maximum,
            minimum = minimum,
            editable = !if (localLocked) localLocked else locked,
            required = required
        )
    }

    override fun toString(): String {
        // The key is quoted and the value is not, so a null value prints as "key":null.
        return if (value != null) "\"$key\":$value" else "\"$key\":$value"
    }
}
