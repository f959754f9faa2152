/*
 * Converts a date input field, decoded from JSON, into a DeliveryFieldViewModel, attaching a
 * matching validation error and choosing hint and editability from the locked flags; toString
 * renders it as a JSON-style pair.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

/**
 * kotlinx.serialization uses "date" as the discriminator that selects this class when decoding
 * polymorphic input.
 */
@SerialName("date")
@Serializable
data class DateFieldModel(
    val format: String? = null,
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
) : PropertiesModel(), IFieldModel{

    override fun toViewModel(errors: HashMap<String, ArrayList<String>>?,localLocked: Boolean,language: String?): DeliveryFieldViewModel {
        var dependencyErrorFind :String? = null
        errors?.let {
            // Error keys may join several field keys with "/", so "start/end" matches a field
            // keyed "end"; if several entries match, the last one iterated wins.
            for ((key,value) in errors) {
                val errorKeys = key.split("/")
                if(errorKeys.contains(this.key)){
                    dependencyErrorFind  = value.first()
                }
            }
        }

        return DeliveryFieldViewModel(
            this@DateFieldModel.key,
            "date",
            title = label,
            value = value,
            format = format,
            hint = if (locked) locked_description else description,
            error = dependencyErrorFind,
            editable = if(localLocked)!localLocked else !locked,
            required = required
        )
    }

    override fun toString(): String {
        // A non-null value is quoted, giving "d":"x", while null gives the bare "d":null.
        return if (value != null) "\"$key\":\"$value\"" else "\"$key\":$value"
    }
}
