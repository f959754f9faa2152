/*
 * Shared limits for the discount executor: field length, the percent cap and its label, and the
 * minimum remaining price.
 */
@file:JvmName("OrderDiscountExecutorKt")

package ua.midanor.b2b.feature_orders_kmm.discount.mvi

internal const val DEFAULT_VALUE = ""
internal const val MAX_FIELD_LENGTH = 7
internal const val MAX_PERCENT_DISCOUNT = 98.0
internal const val MAX_PERCENT_DISCOUNT_STR = "98 %"
internal const val MIN_ORDER_PRICE = 1.0
