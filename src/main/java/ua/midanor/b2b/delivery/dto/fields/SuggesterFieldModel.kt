/*
 * Describes a suggester delivery form field, deserialized under the "suggester" discriminator and
 * turned either into a view model for display or into a JSON fragment. toViewModel picks an error
 * message for the field and derives its hint and editability from the locked flags, while toString
 * writes text and value, plus outData when the data source names a response key.
 */
package ua.midanor.b2b.delivery.dto.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

@Serializable
@SerialName("suggester")
data class SuggesterFieldModel(
  val data_source: DataSource? = null,
  override val key: String? = null,
  override var value: String? = null,
  override var text: String? = null,
  @SerialName("default") override val default: String? = null,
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
    var error: String? = null
    // When several error keys match, the last one iterated wins, since error is overwritten each
    // time.
    errors?.entries?.forEach { entry ->
      val key = entry.key
      val value = entry.value
      // Error keys may be "/"-separated paths; match any segment against this field's key
      if (key.split("/").contains(this.key)) {
        error = value.first()
      }
    }
    return DeliveryFieldViewModel(
      key = key,
      type = "suggester",
      title = label,
      value = value,
      text = text,
      hint = if (locked) locked_description else description,
      error = error,
      editable = if (localLocked) !localLocked else !locked,
      dataSource = data_source,
      required = required
    )
  }

  override fun toString(): String {
    var result = when {
      // Both value and text must be set, otherwise both are written as null; key k, text a"b and
      // value 1 give "k":{"text":"a\"b","value":"1"}.
      value != null && text != null -> {
        "\"$key\":" + "{\"text\":\"${text?.replace("\"", "\\\"")}\",\"value\":\"$value\"}"
      }
      else -> {
        "\"$key\":{\"text\":null,\"value\":null}"
      }
    }

    if (this.data_source?.data_source_response_data?.isNotEmpty() == true) {
      // outData is written as is, with no quotes or escaping, under the key named by
      // data_source_response_data.
      result += ", \"${data_source?.data_source_response_data}\":$outData"
    }

    return result
  }
}
