/*
 * Lists promotion kinds, each paired with its string form in stringName.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

internal enum class PromotionTypeDTO(val stringName: String) {
    LOW_COST("low_cost"),
    NOVA_POST("np_mobile"),
    RETENTION("retention"),
    ROZETKA("rozetka_free_delivery")
}
