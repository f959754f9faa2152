/*
 * Serializable holder for an optional list of top-level Type entries; a missing key leaves it
 * null.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.data.models

import kotlinx.serialization.Serializable

@Serializable
class FieldsData(
    val types: List<Type>? = null
)
