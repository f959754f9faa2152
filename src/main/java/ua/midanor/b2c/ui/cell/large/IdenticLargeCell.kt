/*
 * Lays out a cell row with a title, a description and a start icon from an inflated layout, set
 * first from XML attributes and later through its properties. The init block feeds the attributes
 * through the property setters, which inflates the layout, and then sets 16dp padding and vertical
 * centering. An empty description or a missing icon is hidden. Subclasses put extra views at the
 * row's end through addEndContentView.
 */
package ua.midanor.b2c.ui.cell.large

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.updatePadding
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.databinding.LtIdenticCellLargeBinding
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.noGetter
import ua.midanor.b2c.ui.extensions.visible

/**
 * A default large cell with icon, title and description
 * Also it has endContainerLayout for custom view at the end of cell
 */
open class IdenticLargeCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Lazy, but first touched by the title setter during init; the two-argument inflate attaches
     * the layout's views straight to this cell.
     */
    private val binding: LtIdenticCellLargeBinding by lazy {
        LtIdenticCellLargeBinding.inflate(LayoutInflater.from(context), this)
    }

    var title: CharSequence?
        get() = binding.titleTextView.text
        set(value) {
            binding.titleTextView.text = value
        }

    var description: CharSequence?
        get() = binding.descriptionTextView.text
        set(value) {
            binding.descriptionTextView.apply {
                text = value
                // Unlike title, a null or empty description collapses the view so it takes no
                // space.
                visibility = if (value.isNullOrEmpty()) GONE else View.VISIBLE
            }
        }

    var startIcon: Drawable?
        get() = binding.startIconImageView.drawable
        set(value) {
            binding.startIconImageView.apply {
                setImageDrawable(value)
                visibility = if (value == null) GONE else VISIBLE
            }
        }

    /**
     * Write-only; 0 stands for no icon, so an absent attribute hides the start icon.
     */
    var startIconRes: Int
        get() = noGetter()
        set(value) {
            startIcon = if (value != 0) AppCompatResources.getDrawable(context, value) else null
        }

    var startIconTint: Int
        get() = noGetter()
        set(value) {
            // A color value of 0 removes any tint rather than applying a transparent one.
            if (value != 0) {
                binding.startIconImageView.setColorFilter(value, PorterDuff.Mode.SRC_IN)
            } else {
                binding.startIconImageView.clearColorFilter()
            }
        }

    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
        applyDefaultParams()
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdenticLargeCell,
            defStyleAttr,
            defStyleRes
        ).apply {
            title = getString(R.styleable.IdenticLargeCell_titleText)
            description = getString(R.styleable.IdenticLargeCell_descriptionText)
            startIconRes = getResourceId(R.styleable.IdenticLargeCell_startIcon, 0)
            startIconTint = getColor(R.styleable.IdenticLargeCell_startIconTint, 0)
            // The TypedArray must be recycled once read and not used afterwards.
            recycle()
        }
    }

    private fun applyDefaultParams() {
        // Runs after the View constructor has applied any XML padding, so this replaces it on
        // every side.
        updatePadding(
            left = 16.dp,
            top = 16.dp,
            right = 16.dp,
            bottom = 16.dp,
        )
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Each call adds one more child to the end container; the subclasses call it once, from a
     * property initializer.
     */
    protected fun addEndContentView(view: View, layoutParams: FrameLayout.LayoutParams) {
        binding.endContainerLayout.visible()
        binding.endContainerLayout.addView(view, layoutParams)
    }
}
