/*
 * Lists the two discount kinds, SUM and PERCENT, with no attached data.
 */
package ua.midanor.b2b.feature_orders_kmm.discount.model

enum class DiscountType {
    SUM,
    PERCENT,
}
