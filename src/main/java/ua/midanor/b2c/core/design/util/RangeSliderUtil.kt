/*
 * Helpers for range sliders: parse decimals written with a comma or a dot, order two bounds, and
 * compare pairs regardless of order.
 */
package ua.midanor.b2c.core.design.util

import kotlin.ranges.ClosedFloatingPointRange

fun String.parseFloat(defValue: Float) = this.replace(',', '.')
    .toFloatOrNull() ?: defValue

fun correctRange(first: Float,second: Float): ClosedFloatingPointRange<Float> = if(first <= second)  first.rangeTo(second) else second.rangeTo(first)

fun <T>compareRange(old: Pair<T,T?>, new: Pair<T,T?>): Boolean{
    // Pairs (1, 2) and (2, 1) count as equal.
    return (old.first == new.first && old.second == new.second) ||
            (old.first == new.second && old.second == new.first)
}
