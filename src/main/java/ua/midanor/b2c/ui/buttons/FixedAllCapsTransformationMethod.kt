/*
 * Supplies a TextView transformation that returns an upper-cased copy of the text. PromButton
 * installs it below Android P in place of the AppCompat all-caps method. Spans are copied onto the
 * new string at their original offsets, and focus changes are ignored.
 */
package ua.midanor.b2c.ui.buttons

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.method.TransformationMethod
import android.view.View

import java.util.Locale

// Upper-cases text with the context locale while keeping its spans
class FixedAllCapsTransformationMethod constructor(context: Context) : TransformationMethod {

    /**
     * The first locale in the configuration's list decides the casing rules.
     */
    private val locale: Locale = context.resources.configuration.locales[0]!!

    override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
        return if (source != null) getUpperCase(source) else null
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {}

    private fun getUpperCase(source: CharSequence): CharSequence {
        return if (source is Spanned) {
            // Querying with Any returns every span object. Each one is reattached with
            // exclusive-exclusive flags, whatever flags it had before.
            val spans = source.getSpans(0, source.length, Any::class.java)
            val spanStrings = source.toString().uppercase(locale) as CharSequence
            val buffer = SpannableString(spanStrings)
            for (span in spans) {
                buffer.setSpan(
                    span, source.getSpanStart(span), source.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            buffer
        } else {
            (source.toString().uppercase(locale))
        }
    }
}
