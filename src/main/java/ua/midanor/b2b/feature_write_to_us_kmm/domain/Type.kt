/*
 * Tree node with optional text, value and nested child nodes.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.domain

data class Type(
    val child: List<Type>? = null,
    val text: String? = null,
    val value: String? = null
)
