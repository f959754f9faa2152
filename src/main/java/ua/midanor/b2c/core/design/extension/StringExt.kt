/*
 * Wraps a plain string in an AnnotatedString with no styles or annotations.
 */
package ua.midanor.b2c.core.design.extension

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

fun String.toAnnotatedString(): AnnotatedString =
    buildAnnotatedString {
        append(this@toAnnotatedString)
    }
