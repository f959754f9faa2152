/*
 * Describes one package feature read from the JSON keys title and is_available, and exposed as a
 * Model.
 */
package ua.midanor.b2b.packages.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ua.midanor.b2b.core.Model

/**
 * A missing is_available key decodes to false, not null.
 */
@Serializable
data class PackageFeatureModel(
    @SerialName("title") val title: String? = null,
    @SerialName("is_available") val isAvailable: Boolean? = false
): Model
