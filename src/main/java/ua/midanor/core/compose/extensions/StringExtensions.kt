/*
 * Turns a String into an AnnotatedString with the same text and no styles.
 */
package ua.midanor.core.compose.extensions

import androidx.compose.ui.text.AnnotatedString

fun String.toAnnotatedString(): AnnotatedString = AnnotatedString.Builder().apply { append(this@toAnnotatedString) }.toAnnotatedString()
