/*
 * Holds the description title, body and segment title as plain strings.
 */
package ua.midanor.b2b.feature.grades.models

data class TextsDomain(
    val descriptionBody: String,
    val descriptionTitle: String,
    val segmentTitle: String,
)
