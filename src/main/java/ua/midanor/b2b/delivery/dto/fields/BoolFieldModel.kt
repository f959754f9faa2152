/*
 * Serializable boolean delivery-form field, written with the "bool" type tag, that holds the
 * value, default and visibility, required and lock flags. It turns itself into a view model for
 * display, with any matching validation error attached.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("bool")
data class BoolFieldModel(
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
    override var outData: String? = null,
) : IFieldModel, PropertiesModel() {

    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?,
    ): DeliveryFieldViewModel {
        var error: String? = null
        // Error keys are split on "/" and only whole segments count, so "contacts/phone" matches
        // key "phone" but "telephone" does not; when several keys match, the last one iterated
        // wins.
        errors?.forEach { (k, v) ->
            if (k.split("/").contains(key)) {
                error = v.first()
            }
        }
        return DeliveryFieldViewModel(
            key = key,
            type = "bool",
            title = label,
            value = value,
            hint = if (locked) locked_description else description,
            // A local lock always disables the field; otherwise the field's own lock decides
            editable = if (localLocked) !localLocked else !locked,
            error = error,
            required = required
        )
    }

    /**
     * Renders a JSON-style pair with the value unquoted, so key "agree" with value "true" gives
     * "agree":true.
     */
    override fun toString(): String {
        return if (value != null)
            "\"$key\":$value"
        else
            "\"$key\":$value"
    }
}
