/*
 * Extends the large cell with a 24dp icon at the end of the row, set from the endIcon and
 * endIconTint attributes or the matching properties. The icon view is added to the end container
 * while its property initializer runs, before this class's init block reads its own attributes, so
 * every setter already has a view to act on.
 */
package ua.midanor.b2c.ui.cell.large

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.noGetter

class IdenticLargeCellIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : IdenticLargeCell(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Starts with no drawable; the init block then sets endIconRes, which hides it when the
     * attribute is absent.
     */
    private val endIconView =
        ImageView(context).apply {
            val layoutParams =
                FrameLayout.LayoutParams(24.dp, 24.dp).apply {
                    marginStart = 16.dp
                }
            this@IdenticLargeCellIcon.addEndContentView(this, layoutParams)
        }

    var endIcon: Drawable?
        get() = endIconView.drawable
        set(value) {
            endIconView.setImageDrawable(value)
            endIconView.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var endIconRes: Int
        get() = noGetter()
        set(value) {
            // 0 means no icon, giving a null drawable and a GONE view.
            endIcon =
                if (value != 0) AppCompatResources.getDrawable(context, value) else null
        }

    var endIconTint: Int
        get() = noGetter()
        set(value) {
            // As with the start icon, 0 clears the tint.
            if (value != 0) {
                endIconView.setColorFilter(value, PorterDuff.Mode.SRC_IN)
            } else {
                endIconView.clearColorFilter()
            }
        }

    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Private, so it does not replace the base method; each class reads only its own styleable.
     */
    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        context
            .obtainStyledAttributes(attrs,
                R.styleable.IdenticLargeCellIcon,
                defStyleAttr,
                defStyleRes).apply {
                endIconRes = getResourceId(R.styleable.IdenticLargeCellIcon_endIcon, 0)
                endIconTint = getColor(R.styleable.IdenticLargeCellIcon_endIconTint, 0)
                recycle()
            }
    }
}
