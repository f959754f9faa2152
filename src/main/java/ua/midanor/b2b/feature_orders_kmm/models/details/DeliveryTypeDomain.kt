/*
 * Delivery methods, each paired with a lowercase string identifier held in stringName.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

enum class DeliveryTypeDomain(
    val stringName: String
) {
    NOVA_POSHTA("nova_poshta"),
    UKRPOSHTA("ukrposhta"),
    CUSTOM("common"),
    MEEST_EXPRESS("meest_express"),
    UNKNOWN(""),
}
