/*
 * Carries a decoded response with a status, a PaidPackageModel list and a string map; any missing
 * key decodes to null.
 */
package ua.midanor.b2b.packages.dto

import kotlinx.serialization.Serializable

@Serializable
data class AllPackagesResponse(
    val status: String? = null,
    val result: ArrayList<PaidPackageModel>? = null,
    val urls: HashMap<String, String>? = null
)
