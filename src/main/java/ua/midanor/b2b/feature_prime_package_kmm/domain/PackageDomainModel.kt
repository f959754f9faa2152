/*
 * Immutable value model of a service package: prices and price title as text, product limit,
 * description, a titled feature list, and help and additional-info entries with links. Every field
 * and list element is nullable with a null default, so any subset can be left out.
 */
package ua.midanor.b2b.feature_prime_package_kmm.domain

data class PackageDomainModel(
    val service_id: Int? = null,
    val title: String? = null,
    val service_pack_name: String? = null,
    val price: String? = null,
    val price_title: String? = null,
    val products_limit: String? = null,
    val additional_info: List<AdditionalInfo?>? = null,
    val description: String? = null,
    val discount_price: String? = null,
    val features_component: FeaturesComponent? = null,
    val help: List<Help?>? = null,
) {
    data class AdditionalInfo(
        val text: String? = null,
        val urls: List<Url?>? = null,
    )

    /**
     * Link type shared by AdditionalInfo and Help entries.
     */
    data class Url(
        val text: String? = null,
        val url: String? = null,
    )

    data class FeaturesComponent(
        val features: List<String?>? = null,
        val title: String? = null,
    )

    data class Help(
        val title: String? = null,
        val urls: List<Url?>? = null,
    )
}
