/*
 * Renders an HTML string in legacy mode, or gives a placeholder, "-/-" by default, for a null
 * string.
 */
package ua.midanor.b2b.core_ui.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.formatFromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String?.getStringOrPlaceholder(placeholder: String = EMPTY_SIGN): String = this ?: placeholder

private const val EMPTY_SIGN = "-/-"
