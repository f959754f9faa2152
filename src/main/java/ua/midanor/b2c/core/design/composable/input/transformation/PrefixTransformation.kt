/*
 * Wraps a prefix and placeholder as a Compose visual transformation, passing each filter call to
 * prefixFilter to build the shown text and cursor mapping.
 */
package ua.midanor.b2c.core.design.composable.input.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixTransformation(
    private val prefix: AnnotatedString,
    private val placeholder: AnnotatedString,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText =
        prefixFilter(text, prefix, placeholder)
}
