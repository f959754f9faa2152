/*
 * Tracks a step-through sequence of tooltips by index.
 */
package ua.midanor.b2b.core_kmm.tooltips

data class TooltipState<T>(
    val currentIndex: Int,
    val tooltips: List<T>,
) {
    fun tooltipPosition() = currentIndex + 1

    /**
     * Returns null past the last tooltip, so an empty list or a finished sequence yields no
     * tooltip.
     */
    fun currentTooltip() = if (currentIndex > tooltips.lastIndex) null else tooltips[currentIndex]

    fun tooltipsMaxCount() = tooltips.size

    companion object {
        fun <T> emptyTooltip() = TooltipState<T>(currentIndex = 0, tooltips = emptyList())
    }
}
