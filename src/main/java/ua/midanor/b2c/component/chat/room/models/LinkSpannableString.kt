package ua.midanor.b2c.component.chat.room.models

import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Records every span as it is set, because a SpannableString cannot later report the url of a span
 * together with its offsets in one list.
 */
private class LinkSpannableString(source: CharSequence) : SpannableString(source) {

    private val spanList = mutableListOf<Data>()

    companion object {
        /**
         * Finds urls in the given text and return a list containing
         * url, start index, end index.
         *
         * @param text The text to find urls in
         * @return A list containing urls with their start and end indexes.
         */
        fun getLinksInfo(text: String): List<LinkInfo> {
            val spannable = LinkSpannableString(text)
            // Search for web urls, email addresses, phone numbers and map addresses at once
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The span factory overload exists only from Q, so older versions use the default
                // URLSpan.
                Linkify.addLinks(
                    spannable,
                    Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.MAP_ADDRESSES,
                    ::URLSpan
                )
            } else {
                Linkify.addLinks(
                    spannable,
                    Linkify.PHONE_NUMBERS or Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.MAP_ADDRESSES
                )
            }

            return spannable.getLinksInfo()
        }
    }

    /**
     * Returns a list of data, where Data is url, start and end Index.
     */
    private fun getLinksInfo(): List<LinkInfo> {
        // Other span types may be set too, so only URLSpan entries become links.
        return spanList
            .filter { it.what is URLSpan }
            .map {
                LinkInfo(
                    url = (it.what as URLSpan).url,
                    start = it.start,
                    end = it.end,
                )
            }
    }

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        // Linkify may remove spans it set earlier; dropping them here keeps spanList matching the
        // spans actually present.
        spanList.removeAll { it.what == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        // Super runs first, so a rejected span throws before it is recorded.
        spanList.add(Data(what = what, start = start, end = end))
    }

    private class Data(val what: Any?, val start: Int, val end: Int)
}

private const val URL_TAG = "URL"

/**
 * Message text with its links (web, e-mail, phone, address) underlined in linkTextColor. The body
 * is HTML, shown as plain text. A tap on a link opens it; a tap anywhere else in the text calls
 * onClickableWordClick.
 */
@Composable
internal fun LinkifyText(
    htmlody: String,
    modifier: Modifier = Modifier,
    linkTextColor: Color,
    textColor: Color,
    style: TextStyle,
    onClickableWordClick: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val text = remember(htmlody, linkTextColor) {
        val plain = HtmlCompat.fromHtml(htmlody, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
        buildAnnotatedString {
            append(plain)
            LinkSpannableString.getLinksInfo(plain).forEach { link ->
                addStyle(SpanStyle(color = linkTextColor, textDecoration = TextDecoration.Underline), link.start, link.end)
                addStringAnnotation(URL_TAG, link.url, link.start, link.end)
            }
        }
    }
    ClickableText(
        text = text,
        modifier = modifier,
        style = style.copy(color = textColor),
        onClick = { offset ->
            val url = text.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.item
            if (url != null) runCatching { uriHandler.openUri(url) } else onClickableWordClick()
        },
    )
}
