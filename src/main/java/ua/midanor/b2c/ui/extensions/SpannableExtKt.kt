/*
 * Builds styled text: appending under spans, making a substring clickable or bold, spanning every
 * case-insensitive match, formatting a price with a comma and an enlarged number, embedding a
 * drawable as a one-character image span, and bulleting a list of strings. The price formatters
 * feed findAndSpan and clickableText uses createClickableSpan; no function keeps shared state.
 */
package ua.midanor.b2c.ui.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.text.inSpans

import java.text.DecimalFormat

import ua.midanor.b2c.ui.buttons.DrawableSpan

/**
 * Spans cover only the newly appended text: with the builder holding "ab", appending "cde" makes
 * length 5 and startIndex 2, so each span gets range 2..5.
 */
fun SpannableStringBuilder.append(
    text: CharSequence,
    vararg span: Any
): SpannableStringBuilder {
    val textLength = text.length
    append(text)
    val startIndex = length - textLength
    span.forEach {
        setSpan(it, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun clickableText(
    text: CharSequence,
    clickablePart: CharSequence,
    isBold: Boolean,
    clickListener: () -> Unit
): Spannable {
    val styles = listOfNotNull(
        createClickableSpan(clickListener),
        if (isBold) StyleSpan(Typeface.BOLD) else null
    ).toTypedArray()
    // Only the first occurrence of clickablePart is styled; for "Accept terms" and "terms" the
    // range is 7..12, and if it is absent the text comes back with no spans.
    val clickableStartIndex = text.indexOf(clickablePart.toString())
    val clickableEndIndex = clickableStartIndex + clickablePart.length
    val span = SpannableStringBuilder(text)
    if (clickableStartIndex == -1) return span

    return SpannableStringBuilder(text)
        .apply {
            styles.forEach {
                setSpan(it, clickableStartIndex, clickableEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
}

/**
 * DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, so 12.5f becomes
 * "12.5" and then "12,5" in the other overload.
 */
fun formatPriceOnListing(prefix: String, price: Float, postfix: String) =
    formatPriceOnListing(
        prefix = prefix,
        price = DecimalFormat("#.##").format(price),
        postfix = postfix
    )

fun formatPriceOnListing(prefix: String, price: String, postfix: String): CharSequence {
    val priceWithComa = price.replace('.', ',')
    return SpannableString.valueOf(prefix + priceWithComa + " " + postfix)
        .findAndSpan(priceWithComa, AbsoluteSizeSpan(16.sp()))
}

fun Spannable.findAndSpan(textToFind: String, vararg spans: CharacterStyle): Spannable {
    // Without this check the loop would never end, because indexOf of an empty string keeps
    // returning the search start.
    if (textToFind.isEmpty()) return this
    var startIndex = this.indexOf(textToFind, startIndex = 0, ignoreCase = true)
    while (startIndex != -1) {
        spans.forEach {
            // wrap gives each range its own span object, since setting one span instance again
            // would move it rather than add a second range.
            setSpan(CharacterStyle.wrap(it), startIndex, startIndex + textToFind.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Searching resumes after the match end, so matches never overlap: "aaa" searched for "aa"
        // gets one range.
        startIndex = indexOf(textToFind, startIndex = startIndex + textToFind.length, ignoreCase = true)
    }

    return this
}

fun AnnotatedString.findAndBoldStyled(textToFind: String): AnnotatedString {
    if (textToFind.isEmpty()) return this
    val spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
    val builder = AnnotatedString.Builder(this)
    var startIndex = indexOf(textToFind, startIndex = 0, ignoreCase = true)
    if (startIndex == -1) return this
    builder.addStyle(spanStyle, startIndex, startIndex + textToFind.length)

    return builder.toAnnotatedString()
}

fun createClickableSpan(onClickAction: () -> Unit): ClickableSpan =
    object : ClickableSpan() {
        override fun onClick(textView: View) {
            onClickAction.invoke()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.isUnderlineText = false
        }
    }

fun Context.getImageSpannable(
    @DrawableRes resourceId: Int,
    @ColorRes tintColorResId: Int = 0,
    verticalAlignment: Int = ImageSpan.ALIGN_BOTTOM
) = SpannableString(" ").apply {
    // mutate keeps the tint from changing other users of the same resource drawable, and explicit
    // bounds let ImageSpan size the image.
    val drawable = AppCompatResources
        .getDrawable(this@getImageSpannable, resourceId)?.mutate()
        ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        ?.also {
            if (tintColorResId != 0) {
                it.setTint(color(tintColorResId))
            }
        }
    drawable?.let {
        setSpan(ImageSpan(it, verticalAlignment), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Context.getImageSpannable(drawable: Drawable) = SpannableString(" ").apply {
    setSpan(DrawableSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Each item ends with a newline inside its BulletSpan, and the extra spaced newline goes only
 * between items, so the last item has no trailing gap; the result is copied into an immutable
 * SpannedString.
 */
fun List<String>.toBulletedList(): CharSequence {
    val spannable = SpannableStringBuilder()
    forEachIndexed { index, text ->
        spannable.inSpans(BulletSpan(8.dp)) { append(text).append("\n") }
        // Smaller blank line between items
        if (index != lastIndex) {
            spannable.inSpans(AbsoluteSizeSpan(8.dp)) { append("\n") }
        }
    }
    return SpannedString(spannable)
}
