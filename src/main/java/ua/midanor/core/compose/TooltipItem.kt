/*
 * Holds four float edges, left, top, right and bottom, as plain data.
 */
package ua.midanor.core.compose

data class TooltipItem(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
