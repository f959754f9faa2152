/*
 * Serializable recursive tree node with text and value, nesting further Type entries under child.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.data.models

import kotlinx.serialization.Serializable

@Serializable
class Type(
    val child: List<Type>? = null,
    val text: String? = null,
    val value: String? = null
)
