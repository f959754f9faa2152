package ua.midanor.b2c.component.chat.room.models

import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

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
