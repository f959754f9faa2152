/*
 * Pairs a tooltip item with a flag for whether its bottom corners are curved.
 */
package ua.midanor.b2b.feature_orders_kmm.list

import ua.midanor.core.compose.TooltipItem

data class OrderCorneredTooltip(
    val item: TooltipItem,
    val isBottomCornersCurved: Boolean
)
