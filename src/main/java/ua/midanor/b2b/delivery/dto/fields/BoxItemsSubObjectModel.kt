/*
 * Serializable sub-object field, tagged sub_object_box_items_np, that presents its nested object
 * properties as one box-items view model. toViewModel picks an error from the error map, derives
 * the editable flag and uses getTextLabel as the shown value. getTextLabel maps each object
 * property to a section, reads weight and sizes from the first and counts the rest.
 */
package ua.midanor.b2b.delivery.dto.fields

import java.util.ArrayList
import java.util.HashMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.schema.presentation.DeliverySectionAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import ua.midanor.b2b.extensions.getUk

@Serializable
@SerialName("sub_object_box_items_np")
class BoxItemsSubObjectModel(
    val sub_type: String? = null
) : SubObjectFieldModel() {
    override fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?
    ): DeliveryFieldViewModel {
        // The last error entry whose path contains this key wins
        var valueErrors: String? = null
        errors?.forEach { (errorKey, errorList) ->
            if (errorKey.split("/").contains(key)) valueErrors = errorList.first()
        }
        return DeliveryFieldViewModel(
            key = key,
            type = "sub_object",
            subType = "np_box_items",
            title = label,
            value = getTextLabel(language),
            error = valueErrors,
            hint = if (locked) locked_description else description,
            editable = if (localLocked) !localLocked else !locked,
        )
    }

    override fun toString(): String {
        val requiredProperties = StringBuilder()
        // Non-field properties are always listed, field properties only when required; each entry
        // ends with a comma, as in "box": {a,b,}.
        properties?.forEach { property ->
            if (property is IFieldModel) {
                if (property.required)
                    requiredProperties.append("$property,")
            } else {
                requiredProperties.append("$property,")
            }
        }
        return "\"${key}\": {${requiredProperties}}"
    }

    override fun getTextLabel(language: String?): String {
        val sections = properties?.mapNotNull {
            (it as? IObjectModel)?.let { item -> DeliverySectionAdapterViewModel(language = language).map(item) }
        }
        // Expects at least one object property and all four keys in the first section; first
        // throws NoSuchElementException otherwise.
        val mainSection = sections?.first()
        val weight = mainSection?.fields?.first { it.key == "weight" }?.value
        val length = mainSection?.fields?.first { it.key == "length" }?.value
        val height = mainSection?.fields?.first { it.key == "height" }?.value
        val width = mainSection?.fields?.first { it.key == "width" }?.value
        // Three sections give an extra count of 2 and the noun form chosen for 2.
        val more =
            if (sections != null && sections.size > 1) " (${"еще".getUk(language)} ${sections.size - 1} ${getLabelForCount(sections.size - 1, language)})" else ""
        return "$weight кг, $length x $height x $width$more"
    }

    private fun getLabelForCount(count: Int, language: String?): String {
        // Chooses by last digit: 1 and 11 take the first form, 2–4 and 12 the second, 0 and 5–9
        // the third.
        return if (count % 10 == 1) "место".getUk(language)
        else
            if ((count % 10 > 1) && (count % 10 < 5))
                "места".getUk(language)
            else "мест".getUk(language)
    }
}
