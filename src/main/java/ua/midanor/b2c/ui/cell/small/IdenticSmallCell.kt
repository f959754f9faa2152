/*
 * Builds a horizontal cell row with a title and a description, plus start and end slots that
 * subclasses fill with extra views. The constructor reads titleText and descriptionText from XML
 * through the title and description setters, and that first access is what inflates the binding.
 * It then applies padding and vertical centering. Subclasses call addStartContentView and
 * addEndContentView from their own initializers, which run after this init.
 */
package ua.midanor.b2c.ui.cell.small

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.databinding.LtIdenticCellSmallBinding
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.visible

open class IdenticSmallCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated on first access with this view as parent, so the layout's children end up inside
     * this LinearLayout.
     */
    private val binding by lazy {
        LtIdenticCellSmallBinding.inflate(LayoutInflater.from(context), this)
    }

    var title: CharSequence?
        get() = binding.titleTextView.text
        set(value) {
            binding.titleTextView.text = value
        }

    var description: CharSequence?
        get() = binding.descriptionTextView.text
        set(value) {
            binding.descriptionTextView.text = value
        }

    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
        applyDefaultParams()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // An attribute that is missing from XML yields null, which leaves the text empty.
        context.obtainStyledAttributes(attrs, R.styleable.IdenticSmallCell, defStyleAttr, defStyleRes).apply {
            title = getString(R.styleable.IdenticSmallCell_titleText)
            description = getString(R.styleable.IdenticSmallCell_descriptionText)
            recycle()
        }
    }

    private fun applyDefaultParams() {
        // Relative padding keeps 16.dp on the start and end sides whichever layout direction is in
        // effect.
        setPaddingRelative(16.dp, 8.dp, 16.dp, 8.dp)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The slot container gets visible() before the view is added, so the slot only appears once
     * content arrives.
     */
    protected fun addStartContentView(view: View, layoutParams: FrameLayout.LayoutParams) {
        binding.startContainerLayout.visible()
        binding.startContainerLayout.addView(view, layoutParams)
    }

    protected fun addEndContentView(view: View, layoutParams: FrameLayout.LayoutParams) {
        binding.endContainerLayout.visible()
        binding.endContainerLayout.addView(view, layoutParams)
    }
}
