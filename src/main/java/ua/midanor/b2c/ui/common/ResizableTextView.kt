/*
 * A text view that, when its width is not fixed by the parent, shrinks to fit its widest wrapped
 * line. It first measures normally, then looks at the line widths of the resulting layout and
 * measures a second time with that tighter bound.
 */
package ua.midanor.b2c.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class ResizableTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With an EXACTLY spec the parent sets the width, so no shrinking is tried.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            val textLayout = layout
            if (textLayout.lineCount > 1) {
                // check each line to see which one has the maximum width
                val maxTextWidth = (0 until textLayout.lineCount)
                    .map { textLayout.getLineWidth(it) }
                    .maxOrNull()

                // Rounding up turns a width such as 120.3 into 121, so the last glyph is not
                // clipped.
                val newTextWidth = ceil(maxTextWidth ?: 0f)
                if (newTextWidth < measuredWidth) {
                    // let's recalculate the new width, and apply it
                    super.onMeasure(
                        MeasureSpec.makeMeasureSpec(newTextWidth.toInt(), MeasureSpec.AT_MOST),
                        heightMeasureSpec
                    )
                }
            }
        }
    }
}
