/*
 * Serializable contact record in which every field is nullable except phones, a non-null list of
 * strings.
 */
package ua.midanor.b2b.core.settings.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ManagerInfo(
    val photo: String?,
    val skype: String?,
    val skypeSettings: Boolean?,
    val fullName: String?,
    val phones: List<String>,
    val email: String?,
)
