/*
 * Lists delivery carriers, each paired with its own string name.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

enum class DeliveryTypeDTO(
    val stringName: String
) {
    NOVA_POSHTA("nova_poshta"),
    UKRPOSHTA("ukrposhta"),
    MEEST_EXPRESS("meest_express"),
    /**
     * CUSTOM's string name is "common", not "custom".
     */
    CUSTOM("common")
}
