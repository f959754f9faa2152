package ua.midanor.b2c.ui.compose.widget.input.transformation

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor mapping for a number of [originalLength] digits shown in groups of [groupSize] with a
 * one-character separator between groups, counted from the right ("1234567" -> "1 234 567").
 */
class SeparatorMapping(
    private val originalLength: Int,
    private val groupSize: Int,
) : OffsetMapping {

    /** Separators that stand before the digit at [offset]. */
    private fun separatorsBefore(offset: Int): Int {
        if (originalLength == 0) return 0
        val firstGroup = (originalLength - 1) % groupSize + 1
        return if (offset <= firstGroup) 0 else (offset - firstGroup - 1) / groupSize + 1
    }

    override fun originalToTransformed(offset: Int): Int =
        offset + separatorsBefore(offset.coerceIn(0, originalLength))

    override fun transformedToOriginal(offset: Int): Int {
        val separators = if (originalLength == 0) 0 else (originalLength - 1) / groupSize
        var original = offset.coerceIn(0, originalLength + separators)
        while (original > 0 && originalToTransformed(original) > offset) original--
        return original.coerceAtMost(originalLength)
    }
}
