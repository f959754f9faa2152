/*
 * Serializable model of a package list response: a status plus a list of package entries, each
 * nesting feature, help and additional-info blocks that share one link type.
 */
package ua.midanor.b2b.feature_prime_package_kmm.data

import kotlinx.serialization.Serializable

@Serializable
data class PrimePackage(
    val status:String?=null,
    val result:List<PackageData>?=null
) {
    /**
     * Every field defaults to null, so absent keys decode without error; property names match the
     * snake_case keys directly since no SerialName is given.
     */
    @Serializable
    data class PackageData(
        val service_id: Int? = null,
        val title: String? = null,
        val service_pack_name: String? = null,
        val price: String? = null,
        val price_title: String? = null,
        val products_limit: String? = null,
        val additional_info: List<AdditionalInfo>? = null,
        val description: String? = null,
        val discount_price: String? = null,
        val features_component: FeaturesComponent? = null,
        val help: List<Help>? = null
    )

    @Serializable
    data class FeaturesComponent(
        val features: List<String>? = null,
        val title: String? = null
    )

    @Serializable
    data class Help(
        val title: String? = null,
        val urls: List<Url>? = null
    )

    @Serializable
    data class AdditionalInfo(
        val text: String? = null,
        val urls: List<Url>? = null
    )

    /**
     * Shared by Help and AdditionalInfo for labelled links.
     */
    @Serializable
    data class Url(
        val text: String? = null,
        val url: String? = null
    )
}
