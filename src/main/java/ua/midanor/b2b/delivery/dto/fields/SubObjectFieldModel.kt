/*
 * Models a serializable "sub_object" field that groups nested properties and turns them into text
 * for display. toString writes the field as a keyed fragment that holds its required nested
 * fields. getTextLabel fills the template's {name} placeholders from the current values of the
 * nested fields. toViewModel uses that label and adds a hint, an error message and an editable
 * flag. Because properties are read at call time, nested values must be set before a view model is
 * built.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.dependencies.DependenceModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("sub_object")
open class SubObjectFieldModel(
    override val key: String? = null,
    override var value: String? = null,
    override var text: String? = null,
    override val default: String? = null,
    override var visibility: Boolean = false,
    override var required: Boolean = false,
    override var locked: Boolean = false,
    override var outData: String? = null,
    val label: String? = null,
    val position: Int? = null,
    val description: String? = null,
    val locked_description: String? = null,
    val template: String? = null,
    var properties: ArrayList<PropertiesModel>? = null,
    val dependencies: HashMap<String, ArrayList<DependenceModel>>? = null
) : PropertiesModel(), IFieldModel {
    override fun toString(): String {
        // Optional fields are left out; only required ones and plain properties are listed
        val propsList = properties?.joinToString("") {
            when (it) {
                is IFieldModel -> {
                    if (it.required)
                        "${it},"
                    else ""
                }
                else -> ("${it},")
            }
        } ?: ""
        // The output has the form "key": {a,b,} with a trailing comma after each entry; a null key
        // prints as null.
        return "\"$key\": {" +
                "$propsList" +
                "}"
    }

    open fun getTextLabel(language: String?): String {
        var label: String = this.template ?: ""
        // The match is non-greedy, so "{a}-{b}" gives the two keys a and b rather than one span.
        val regex = "\\{(.*?)\\}".toRegex()
        val keys = this.template?.let { regex.findAll(it) }
        val thisKeys = keys?.map {
            it.value.replace("{", "").replace("}", "")
        }?.toList()
        val map = HashMap<String, String>()
        // Each placeholder is checked against every property, so if several properties share a
        // key, the last one wins.
        thisKeys?.forEach { key ->
            properties?.forEach {
                if (it is EnumFieldModel && it.key == key) {
                    // An enum field gives the text of the option whose value equals its current
                    // value, or "" if none matches.
                    map[key] = it.enum?.firstOrNull { p ->
                        p.value == it.value
                    }?.text ?: ""
                } else {
                    (it as? IFieldModel)?.takeIf { f -> f.key == key }?.let {
                        map[key] = it.value ?: ""
                    }
                }
            }
        }
        // Placeholders with no matching property stay as they are; for example, "{city}, {street}"
        // with only city=Kyiv becomes "Kyiv, {street}".
        map.keys.forEach { mapKey ->
            map[mapKey]?.let {
                label = label.replace("{$mapKey}", it)
            }
        }

        return label
    }

    override fun toViewModel(errors: HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?): DeliveryFieldViewModel {
        // The last error entry whose path contains this field's key wins
        var error: String? = null
        errors?.forEach { (errorKey, messages) ->
            if (errorKey.split("/").contains(key)) {
                error = messages.first()
            }
        }
        return DeliveryFieldViewModel(
                key = this.key,
                type = "sub_object",
                title = this.label,
                value = this.getTextLabel(language = language),
                hint = if (this.locked) this.locked_description else this.description,
                error = error,
                editable = if (localLocked) !localLocked else !this.locked
        )
    }
}
