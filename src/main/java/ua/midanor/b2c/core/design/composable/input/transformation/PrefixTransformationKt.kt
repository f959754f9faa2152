/*
 * Builds a VisualTransformation that shows a fixed prefix before the field text, or before a
 * placeholder when the field is empty. prefixFilter joins textWithPrefix, which builds the shown
 * string, with offsetMappingWithPrefix, which shifts cursor positions between shown and stored
 * text. Both choose the placeholder case by whether the text is empty.
 */
@file:JvmName("PrefixTransformationKt")

package ua.midanor.b2c.core.design.composable.input.transformation

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Two spaces are appended to the prefix, and both strings take the theme's black shade700 color,
 * so this must run in a composable context.
 */
@Composable
fun prefixTransformation(
    prefix: String,
    placeholder: String = "",
): PrefixTransformation =
    PrefixTransformation(
        prefix = AnnotatedString("$prefix  ", SpanStyle(PromTheme.colors.black.shade700)),
        placeholder = AnnotatedString(placeholder, SpanStyle(PromTheme.colors.black.shade700)),
    )


fun prefixFilter(
    text: AnnotatedString,
    prefix: AnnotatedString,
    placeholder: AnnotatedString = AnnotatedString(""),
) = TransformedText(
    text = textWithPrefix(text, prefix, placeholder),
    offsetMapping = offsetMappingWithPrefix(
        prefix = prefix,
        placeholder = placeholder,
        isPlaceholder = text.isEmpty(),
    )
)


private fun textWithPrefix(
    text: AnnotatedString,
    prefix: AnnotatedString,
    placeholder: AnnotatedString,
): AnnotatedString {
    val display = if (text.isEmpty()) placeholder else text
    return prefix + display
}


/**
 * Shown offsets inside the prefix clamp to original 0; for example, with a prefix of length 3,
 * shown offset 1 maps back to 0.
 */
private fun offsetMappingWithPrefix(
    prefix: AnnotatedString,
    placeholder: AnnotatedString,
    isPlaceholder: Boolean,
) = object : OffsetMapping {

    // To display cursor to the right of prefix
    override fun originalToTransformed(offset: Int) = offset + prefix.length

    // To prevent user from editing prefix
    override fun transformedToOriginal(offset: Int) =
        (offset - prefix.length - if (isPlaceholder) placeholder.length else 0)
            .coerceAtLeast(0)
}
