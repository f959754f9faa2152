package ua.midanor.b2c.ui.compose.widget.input.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ua.midanor.b2c.core.utils.common.ext.formatSeparatedNumber

// Shows the number grouped by three digits; the mapping keeps the cursor in place across inserted separators.
class ThousandSeparatorTransform : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        // The group size must equal the 3 passed to SeparatorMapping, or cursor offsets stop
        // lining up with the inserted separators.
        val textTransform = originalText.formatSeparatedNumber(segmentSize = 3)
        return TransformedText(
            text = AnnotatedString(textTransform),
            offsetMapping = SeparatorMapping(
                originalText.length,
                3,
            ),
        )
    }
}
