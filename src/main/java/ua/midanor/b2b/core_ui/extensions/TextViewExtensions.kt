/*
 * Appends a tappable link after a space to a TextView's text. The link is drawn in a given color,
 * and a tap runs a callback.
 */
package ua.midanor.b2b.core_ui.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.setTextWithLinks(
    originalText: String,
    @ColorInt linkColor: Int,
    link: String,
    onLinkClick: () -> Unit
) {
    // The span covers the link from 0 to link.length, so only the appended part reacts to taps and
    // the original text stays plain.
    val linkText = SpannableStringBuilder().apply {
        append(link)
        setSpan(
            clickableSpan(linkColor, onLinkClick),
            0,
            link.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }.let(::SpannedString)
    // Without LinkMovementMethod the ClickableSpan receives no touch events.
    movementMethod = LinkMovementMethod.getInstance()
    val fullText = SpannableStringBuilder().apply {
        append(originalText)
        append(" ")
        append(linkText)
    }
    text = SpannedString(fullText)
}

private fun clickableSpan(@ColorInt linkColor: Int, onLinkClick: () -> Unit) = object : ClickableSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.linkColor = linkColor
        textPaint.isUnderlineText = false
        // super sets the paint color from linkColor, which is why linkColor is assigned before
        // this call.
        super.updateDrawState(textPaint)
    }

    override fun onClick(widget: View) = onLinkClick()
}
