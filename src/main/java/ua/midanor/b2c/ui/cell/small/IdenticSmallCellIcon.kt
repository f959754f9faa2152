/*
 * Extends the small cell with a 24.dp icon in the start slot and another in the end slot. Each
 * icon can be set as a drawable, by resource id or from XML, and tinted on its own. Both
 * ImageViews are created and added as soon as their properties initialize, and each is shown only
 * while it holds a drawable. This class's init reads its own styleable through a private
 * applyAttributes that is separate from the base one and runs after the base init.
 */
package ua.midanor.b2c.ui.cell.small

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.noGetter

class IdenticSmallCellIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : IdenticSmallCell(context, attrs, defStyleAttr, defStyleRes) {

    var startIcon: Drawable?
        get() = startIconView.drawable
        set(value) {
            startIconView.setImageDrawable(value)
            // A null drawable sets the view to GONE, so it takes no space, although it stays
            // inside its slot.
            startIconView.isVisible = value != null
        }

    @setparam:DrawableRes
    var startIconRes: Int
        get() = noGetter()
        set(value) {
            // Resources.ID_NULL, which is also the default for a missing attribute, clears the
            // icon instead of loading a drawable.
            startIcon = if (value != Resources.ID_NULL) AppCompatResources.getDrawable(context, value) else null
        }

    @setparam:ColorInt
    var startIconTint: Int
        get() = noGetter()
        set(value) {
            // Color.TRANSPARENT means no tint and clears the filter, so a fully transparent tint
            // cannot be applied. Any other color, such as opaque red, repaints the icon's visible
            // pixels red through SRC_IN while keeping their alpha.
            value.takeIf { it != Color.TRANSPARENT }
                ?.run { startIconView.setColorFilter(this, PorterDuff.Mode.SRC_IN) }
                ?: startIconView.clearColorFilter()
        }

    var endIcon: Drawable?
        get() = endIconView.drawable
        set(value) {
            endIconView.setImageDrawable(value)
            endIconView.isVisible = value != null
        }

    @setparam:DrawableRes
    var endIconRes: Int
        get() = noGetter()
        set(value) {
            endIcon = if (value != Resources.ID_NULL) AppCompatResources.getDrawable(context, value) else null
        }

    @setparam:ColorInt
    var endIconTint: Int
        get() = noGetter()
        set(value) {
            // Same rule as startIconTint: TRANSPARENT clears the filter.
            value.takeIf { it != Color.TRANSPARENT }
                ?.run { endIconView.setColorFilter(this, PorterDuff.Mode.SRC_IN) }
                ?: endIconView.clearColorFilter()
        }

    private val startIconView: ImageView = ImageView(context).apply {
        addStartContentView(
            this,
            FrameLayout.LayoutParams(
                /* width = */ 24.dp,
                /* height = */ 24.dp,
            ).apply {
                marginEnd = 8.dp
            },
        )
    }

    private val endIconView: ImageView = ImageView(context).apply {
        addEndContentView(
            this,
            FrameLayout.LayoutParams(
                /* width = */ 24.dp,
                /* height = */ 24.dp,
            ).apply {
                marginStart = 16.dp
            },
        )
    }

    /**
     * Must stay below the ImageView properties, because the setters that applyAttributes calls use
     * startIconView and endIconView, which would still be null if this block ran first.
     */
    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.IdenticSmallCellIcon, defStyleAttr, defStyleRes).apply {
            startIconRes = getResourceId(R.styleable.IdenticSmallCellIcon_startIcon, Resources.ID_NULL)
            startIconTint = getColor(R.styleable.IdenticSmallCellIcon_startIconTint, Color.TRANSPARENT)
            endIconRes = getResourceId(R.styleable.IdenticSmallCellIcon_endIcon, Resources.ID_NULL)
            endIconTint = getColor(R.styleable.IdenticSmallCellIcon_endIconTint, Color.TRANSPARENT)
            recycle()
        }
    }
}
