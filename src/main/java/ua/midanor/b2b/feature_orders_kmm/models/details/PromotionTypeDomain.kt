/*
 * Lists promotion groups, each paired with a fixed lowercase key in stringName.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

enum class PromotionTypeDomain(val stringName: String) {
    LOW_COST("low_cost"), NOVA_POST("np_mobile"),
    RETENTION("retention"), ROZETKA("rozetka_free_delivery");
}
