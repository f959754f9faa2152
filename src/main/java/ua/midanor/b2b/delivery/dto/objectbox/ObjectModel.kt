package ua.midanor.b2b.delivery.dto.objectbox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.DeliveryFieldAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * DTO object model
 *
 * Modelling object model that could has [PropertiesModel] additionals. Is decodable
 * by kotlinx serialization.
 */
@Serializable
@SerialName("object")
class ObjectModel(val label: String? = null,
                  override val key: String? = null,
                  override var visibility: Boolean = true,
                  override val properties: ArrayList<PropertiesModel>? = null,
                  val position: Int? = null,
                  val isRepeatable: Boolean = false,
                  val fullfillment: Boolean = false
) : PropertiesModel(), IObjectModel {
    /**
     * [ObjectModel] mapping to a section view model
     *
     * Invokes [DeliveryFieldAdapterViewModel] for each visible field in [properties]
     */
    override fun toViewModel(errors: HashMap<String, ArrayList<String>>?, localLocked: Boolean, language: String?): DeliverySectionViewModel {
        // A null properties list yields null fields, not an empty list. Hidden fields and every
        // non-field property, nested objects included, are dropped.
        return DeliverySectionViewModel(key, "object", label, visibility, fields = properties?.mapNotNull {
            when(it) {
                is IFieldModel -> if(it.visibility) DeliveryFieldAdapterViewModel(errors, localLocked, language).map(it) else null
                else -> null
            }
        }?.let{ ArrayList(it) })
    }
    /**
     * Recursive required fields extractor
     *
     * Concatenates the required fields and visible nested objects
     * of [properties], each rendered by its own toString.
     */
    override fun toString(): String {
        val arrayLabel = StringBuilder()
        properties?.also {
            it.forEach {
                // Field is checked before object, so a property implementing both interfaces is
                // included only when required.
                when(it) {
                    is IFieldModel -> if(it.required) arrayLabel.append("$it,")
                    is IObjectModel -> if(it.visibility)arrayLabel.append("$it,")
                }
            }
        }
        // Each entry keeps a trailing comma, e.g. two entries give "k": {a,b,}; a null key prints
        // as "null".
        return "\"$key\": {$arrayLabel}"
    }
}
