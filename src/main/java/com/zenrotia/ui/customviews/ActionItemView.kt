/*
 * A clickable row with an icon, a title and a tick mark that toggles a checked state, which it
 * first reads from XML attributes. The isChecked setter drives the visuals: it tints the icon with
 * the accent color and shows the tick, or clears both. Clicks flip the state and report it through
 * the callback set by setOnStateChanged. With the radio-button flag on, a click can only turn the
 * state on.
 */
package com.zenrotia.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenrotia.R
import com.zenrotia.databinding.LayoutActionItemBinding
import com.zenrotia.utils.invisible
import com.zenrotia.utils.visible

class ActionItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutActionItemBinding = LayoutActionItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setOnStateChanged is called; clicks before that still toggle the state but report
     * it to no one.
     */
    private var onStateChanged: ((checkedState: Boolean) -> Unit)? = null
    var isRbBehavior: Boolean = false
        private set

    /**
     * Setting this from code updates the visuals but never calls onStateChanged; only clicks do.
     */
    var isChecked: Boolean = false
        set(value) {
            if (value) {
                binding.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                binding.ivTick.visible()
            } else {
                binding.ivIcon.colorFilter = null
                binding.ivTick.invisible()
            }
            field = value
        }

    init {
        with(binding) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ActionItemView, defStyleAttr, 0)
            // Styleable indices: 0 - icon, 1 - checked, 2 - radio button behavior, 3 - title
            tvTitle.text = attributes.getString(3)
            ivIcon.setImageDrawable(attributes.getDrawable(0))
            // Goes through the setter, so the tick and the tint match the XML initial state before
            // the first draw.
            isChecked = attributes.getBoolean(1, false)
            isRbBehavior = attributes.getBoolean(2, false)
            // Frees the TypedArray; the values are already copied into the views and fields above.
            attributes.recycle()
        }

        setOnClickListener { _ ->
            if (isRbBehavior && !isChecked || !isRbBehavior) {
                isChecked = !isChecked
                onStateChanged?.invoke(isChecked)
            }
        }
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    fun setOnStateChanged(onStateChanged: (checked: Boolean) -> Unit) {
        this.onStateChanged = onStateChanged
    }
}
