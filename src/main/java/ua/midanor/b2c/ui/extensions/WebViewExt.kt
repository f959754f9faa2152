/*
 * Helpers for WebView content. One installs a WebViewClient that sends both the request-based and
 * the string-based URL override callbacks to one lambda. The other adds forced font and color
 * styles to text tags in an HTML string and wraps the result in a body with a forced background
 * color; null HTML yields null.
 */
package ua.midanor.b2c.ui.extensions

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import java.util.regex.Pattern

inline fun WebView.shouldOverrideUrlLoading(crossinline body: (url: String?) -> Boolean) {
    this.webViewClient = object : WebViewClient() {

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request or URL reaches the lambda as null.
            return body(request?.url?.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return body(url)
        }
    }
}

/**
 * [bgHexColor] should contain hash symbol
 * [textHexColor] should contain hash symbol
 */
fun String?.formatHTMLTextTagsWithCorrectStyle(
    bgHexColor: String = "#FFF",
    textHexColor: String = "#000"
): String? {
    if (this == null) return null
    val correctedHTML = StringBuilder(this)

    // Inserts at a position shifted by the length of everything inserted so far
    var offset = 0
    // Match positions refer to the unchanged source, so each insert is shifted by offset, the
    // total length inserted so far.
    fun StringBuilder.offsetInsert(offsetSelf: Int, charSequence: String) {
        insert(offsetSelf + offset, charSequence)
        offset += charSequence.length
    }

    // The match stops before '>', so end() is the position just before the closing bracket.
    val matcherTag = Pattern.compile("<\\s*(p|h1|h2|h3|h4|h5|h6|a|li)[^>]*", Pattern.CASE_INSENSITIVE).matcher(this)
    val matcherStyle = Pattern.compile("style=\"[^\"]*\"", Pattern.CASE_INSENSITIVE)

    while (matcherTag.find()) {
        val fontSize = when {
            // The check runs over the whole match, attributes included, so h1 anywhere in it
            // selects 22.
            matcherTag.group().contains("h1", ignoreCase = true) -> 22
            matcherTag.group().contains("h2", ignoreCase = true) -> 16
            else -> 14
        }
        val newStyle = "font-size:${fontSize} !important;font-family:roboto !important;color:$textHexColor !important;"
        if (!matcherTag.group().contains("style=", ignoreCase = true)) {
            correctedHTML.offsetInsert(matcherTag.end(), " style=\"$newStyle\"")
        } else {
            matcherStyle.matcher(matcherTag.group()).let {
                while (it.find()) {
                    // it.end() - 1 points at the style's closing quote inside the tag, and adding
                    // matcherTag.start() maps that into the source; e.g. style="color:red" gets
                    // ";" and then the new style.
                    val beforeGivenStyle = if (it.group().endsWith(";\"")) "" else ";"
                    correctedHTML.offsetInsert(
                        it.end() + matcherTag.start() - 1,
                        "$beforeGivenStyle$newStyle"
                    )
                }
            }
        }
    }

    return """<body style="background-color:$bgHexColor !important;color:$textHexColor !important;">$correctedHTML</body>"""
}
