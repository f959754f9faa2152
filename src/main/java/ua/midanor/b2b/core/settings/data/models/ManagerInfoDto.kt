/*
 * Holds a manager's photo, Skype details, full name, phones and email for kotlinx.serialization,
 * with every field nullable.
 */
package ua.midanor.b2b.core.settings.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps two JSON keys, isSkype_settings and full_name, onto Kotlin-style property names.
 */
@Serializable
class ManagerInfoDto(
    val photo: String?,
    val skype: String?,
    @SerialName("isSkype_settings")
    val skypeSettings: Boolean?,
    @SerialName("full_name")
    val fullName: String?,
    val phones: List<String>?,
    val email: String?,
)
