/*
 * Immutable holder for the texts and link shown on a free-delivery banner, with no behaviour.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

data class FreeDeliveryBannerDomain(
    val bannerTitle: String,
    val bannerDescription: String,
    val bannerFooter: String,
    val bannerFields: List<String>,
    val detailsText: String,
    val link: String,
)
