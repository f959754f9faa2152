/*
 * Defines the "string" variant of a serializable delivery form field, with optional length limits
 * and display text. The class compares and hashes on every constructor field, and its toString
 * prints the field as a JSON-like key/value fragment. toViewModel turns the field into a
 * DeliveryFieldViewModel, taking its error message from a map of slash-separated error keys and
 * working out editability from a caller lock and the field's own lock.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("string")
data class StringFieldModel(
    val maxLength: Float? = null,
    val minLength: Float? = null,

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

    override var outData: String? = null
) : PropertiesModel(), IFieldModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringFieldModel) return false

        // Casting to Any? makes the comparison use Float.equals rather than IEEE comparison, so
        // NaN matches NaN and 0.0 differs from -0.0, which agrees with hashCode.
        if (maxLength as Any? != other.maxLength) return false
        if (minLength as Any? != other.minLength) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (text != other.text) return false
        if (default != other.default) return false
        if (visibility != other.visibility) return false
        if (required != other.required) return false
        if (locked != other.locked) return false
        if (label != other.label) return false
        if (position != other.position) return false
        if (description != other.description) return false
        if (locked_description != other.locked_description) return false
        if (outData != other.outData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = maxLength?.hashCode() ?: 0
        result = 31 * result + (minLength?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (default?.hashCode() ?: 0)
        result = 31 * result + visibility.hashCode()
        result = 31 * result + required.hashCode()
        result = 31 * result + locked.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (locked_description?.hashCode() ?: 0)
        result = 31 * result + (outData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A non-null value is quoted, e.g. "city":"Kyiv"; a null value prints as the bare word,
        // e.g. "city":null.
        return if (value != null) "\"" + key + "\":\"" + value + "\""
        else "\"" + key + "\":" + value
    }

    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        var errResult: String? = null
        // Each error key is split on "/", and it matches if any segment equals this key, so
        // "address/city" matches key "city". The last matching entry in iteration order wins. Each
        // matching list must be non-empty, because first() throws on an empty list.
        errors?.forEach { (keys, errValues) ->
            val keySplit = keys.split("/")
            if (keySplit.contains(this.key)) {
                errResult = errValues.first()
            }
        }
        return DeliveryFieldViewModel(
            key = key,
            type = "string",
            title = label,
            value = value,
            hint = if (locked)  locked_description else  description,
            error = errResult,
            maxLength = maxLength,
            minLength = minLength,
            editable = if(localLocked) !localLocked else !locked,
            required = required
        )
    }
}
