/*
 * Serializable wrapper pairing a status string with FieldsData.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WriteUs(
    val status: String? = null,
    @SerialName("data")
    val result: FieldsData? = null
)
