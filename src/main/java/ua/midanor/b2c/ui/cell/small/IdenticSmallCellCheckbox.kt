/*
 * Adds a checkbox to the start slot of the small cell, styled from R.style.IdenticCheckBox through
 * a theme wrapper and given an 8.dp end margin that separates it from the text. The property
 * initializer runs after the base init has already inflated the layout, so the slot exists when
 * the checkbox is added.
 */
package ua.midanor.b2c.ui.cell.small

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.dp

class IdenticSmallCellCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : IdenticSmallCell(context, attrs, defStyleAttr, defStyleRes) {

    val checkboxView: AppCompatCheckBox = AppCompatCheckBox(
        ContextThemeWrapper(context, R.style.IdenticCheckBox),
        null,
        0,
    ).apply {
        addStartContentView(
            view = this,
            layoutParams = FrameLayout.LayoutParams(
                /* width = */ WRAP_CONTENT,
                /* height = */ WRAP_CONTENT,
            ).apply {
                marginEnd = 8.dp
            },
        )
    }
}
