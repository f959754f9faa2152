package ua.midanor.b2c.core.design.composable.input.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

/** Slot character of a phone mask, e.g. "+38 0__ ___ __ __". */
private const val MASK_SLOT = '_'

/** The Ukrainian mask, used when no mask is given. */
private const val DEFAULT_PHONE_MASK = "+38 0__ ___ __ __"

/**
 * Shows the typed digits ([text], without the country prefix) inside [mask]: each '_' slot takes
 * the next character, the other mask characters stay, unfilled slots stay '_'. Characters beyond
 * the slots are dropped from the display. The cursor moves slot by slot.
 */
fun transformTextPhoneNumber(text: AnnotatedString, mask: String): TransformedText {
    val slots = mask.indices.filter { mask[it] == MASK_SLOT }
    val input = text.text.take(slots.size)
    val display = StringBuilder(mask)
    input.forEachIndexed { index, char -> display.setCharAt(slots[index], char) }

    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            val filled = offset.coerceIn(0, input.length)
            return when {
                slots.isEmpty() -> 0
                filled < slots.size -> slots[filled]
                else -> slots.last() + 1
            }
        }

        override fun transformedToOriginal(offset: Int): Int =
            slots.count { it < offset }.coerceAtMost(input.length)
    }
    return TransformedText(AnnotatedString(display.toString()), offsetMapping)
}

@JvmName("transformTextPhoneNumberExt")
fun AnnotatedString.transformTextPhoneNumber(mask: String = DEFAULT_PHONE_MASK): TransformedText =
    transformTextPhoneNumber(this, mask)
