/*
 * Turns a hex code point into its character via an HTML entity; null gives an empty string.
 */
package ua.midanor.b2b.core_kmm

import androidx.core.text.HtmlCompat

fun getEmojiByCode(code: String?): String {
    return code?.let {
        HtmlCompat.fromHtml("&#x$it;", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }?.toString() ?: ""
}
