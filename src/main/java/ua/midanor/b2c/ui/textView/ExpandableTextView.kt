/*
 * Builds a vertical layout with a clickable header row (a text and a 24dp arrow icon) above a
 * content text that starts hidden; each tap on the header toggles between collapsed and expanded.
 * The header labels, content text and underline flag are read from XML attributes once during
 * construction. The labels are then kept in mutable properties, and the click handler copies the
 * right one into the header on every toggle. After each toggle the listener is told the new
 * expanded state.
 */
package ua.midanor.b2c.ui.textView

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.gone
import ua.midanor.b2c.ui.extensions.visible

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val headerLinearLayout: LinearLayout
    val headerTextView: TextView
    private val headerIconImageView: ImageView
    val contentTextView: TextView
    private var isExpanded = false
    var onExpandedOrCollapsedListener: ((Boolean) -> Unit)? = null
    var headerCollapsedText: String = ""
    var headerExpandedText: String = ""

    init {
        headerLinearLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(headerLinearLayout)

        // The header and content texts both get the outer view's attrs and defStyleAttr, so text
        // styling set on this view in XML applies to both.
        headerTextView = TextView(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        headerLinearLayout.addView(headerTextView)

        headerIconImageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                24.dp,
                24.dp
            )
            setImageResource(R.drawable.ic_down_24dp)
            // The tint is copied from the header's text colour at creation, so a later change of
            // text colour does not retint the icon.
            setColorFilter(headerTextView.currentTextColor)
        }
        headerLinearLayout.addView(headerIconImageView)

        contentTextView = TextView(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            gone()
        }
        addView(contentTextView)

        // This runs after both text views exist because readAttributes writes to them;
        // readAttributes also recycles the array.
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0)
            .apply {
                readAttributes(this)
            }

        headerLinearLayout.setOnClickListener {
            // The icon rotates to 0 degrees for collapsed and 180 for expanded over 300 ms,
            // flipping the down arrow.
            if (isExpanded) {
                headerIconImageView.animate().rotation(0f).setDuration(300).start()
                headerTextView.text = headerCollapsedText
                contentTextView.gone()
            } else {
                headerIconImageView.animate().rotation(180f).setDuration(300).start()
                headerTextView.text = headerExpandedText
                contentTextView.visible()
            }
            // The flag is flipped before the listener runs, so a first tap from the collapsed
            // state passes true.
            isExpanded = !isExpanded
            onExpandedOrCollapsedListener?.invoke(isExpanded)
        }

        // The collapsed label is shown first to match the hidden content; assigning
        // headerCollapsedText later only shows up after a toggle.
        headerTextView.text = headerCollapsedText
    }

    private fun readAttributes(attributes: TypedArray) {
        attributes.let {
            // A missing label attribute becomes an empty string rather than null.
            headerCollapsedText = it.getString(R.styleable.ExpandableTextView_collapsedText) ?: ""
            headerExpandedText = it.getString(R.styleable.ExpandableTextView_expandedText) ?: ""
            contentTextView.text = it.getString(R.styleable.ExpandableTextView_contentText)
            shouldMakeHeaderTextViewUnderlined(
                it.getBoolean(
                    R.styleable.ExpandableTextView_headerTextUnderlined,
                    false
                )
            )
        }
        // The array is returned to the pool here and must not be read again.
        attributes.recycle()
    }

    private fun shouldMakeHeaderTextViewUnderlined(isUnderlined: Boolean) {
        headerTextView.run {
            // Only the underline bit is changed: OR sets it and AND with its inverse clears it, so
            // other paint flags are kept.
            paintFlags = if (isUnderlined) {
                paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }
}
