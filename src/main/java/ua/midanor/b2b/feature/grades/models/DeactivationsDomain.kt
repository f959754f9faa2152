/*
 * Deactivation figures copied from the DTO: a total and a max.
 */
package ua.midanor.b2b.feature.grades.models

data class DeactivationsDomain(
    val max: Int,
    val total: Int
)
