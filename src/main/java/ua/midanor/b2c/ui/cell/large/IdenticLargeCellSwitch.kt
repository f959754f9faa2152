/*
 * Extends the large cell with a switch at the end of the row, placed with wrap-content size and a
 * 16dp start margin.
 */
package ua.midanor.b2c.ui.cell.large

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import ua.midanor.b2c.ui.extensions.dp

class IdenticLargeCellSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : IdenticLargeCell(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Public so callers can read and change its checked state or attach listeners directly.
     */
    val switchView: SwitchCompat = SwitchCompat(context).apply {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = 16.dp
        }
        addEndContentView(this, layoutParams)
    }
}
