/*
 * Serializable package state made of three boolean flags, a title, daysLeft, and a nullable
 * validUntil kept as an unparsed String.
 */
package ua.midanor.b2b.feature_tariffs_kmm.data.dto

import kotlinx.serialization.Serializable

@Suppress("ConstructorParameterNaming")
@Serializable
data class CurrentPackageInfoDTO(
    val isFree: Boolean,
    val isTest: Boolean,
    val isFreeCatalog: Boolean,
    val title: String,
    val validUntil: String?,
    val daysLeft: Int
)
