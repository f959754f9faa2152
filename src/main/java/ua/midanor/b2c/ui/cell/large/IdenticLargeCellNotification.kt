/*
 * Extends the large cell with a notification block holding a text and a badge, placed at the end
 * of the row with a 16dp start margin. The block is inflated without a parent and then handed to
 * addEndContentView. The init block then sets the text and the badge state from attributes.
 */
package ua.midanor.b2c.ui.cell.large

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.databinding.LtIdenticCellNotificationBinding
import ua.midanor.b2c.ui.extensions.dp

class IdenticLargeCellNotification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : IdenticLargeCell(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with no parent so the root can be added with the layout params built here.
     */
    private val notificationViewBinding: LtIdenticCellNotificationBinding =
        LtIdenticCellNotificationBinding.inflate(LayoutInflater.from(context)).apply {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 16.dp
            }
            addEndContentView(root, layoutParams)
        }

    var notificationText: CharSequence?
        get() = notificationViewBinding.notificationTextView.text
        set(value) {
            notificationViewBinding.notificationTextView.text = value
            // Only null hides the text; an empty string leaves it visible, unlike the base
            // description.
            notificationViewBinding.notificationTextView.visibility =
                if (value == null) View.GONE else View.VISIBLE
        }

    var isNotificationActive: Boolean
        get() = notificationViewBinding.badgeView.isActive
        set(value) {
            notificationViewBinding.badgeView.isActive = value
            // The badge is shown only while active, so the default of false keeps it hidden.
            notificationViewBinding.badgeView.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        applyAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IdenticLargeCellNotification,
            defStyleAttr,
            defStyleRes
        ).apply {
            notificationText =
                getString(R.styleable.IdenticLargeCellNotification_notificationText)
            isNotificationActive =
                getBoolean(R.styleable.IdenticLargeCellNotification_isNotificationActive, false)
            recycle()
        }
    }
}
