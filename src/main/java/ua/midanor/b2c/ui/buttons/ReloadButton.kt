/*
 * Shows a CircularProgressDrawable as a round reload control. It spins while loading. When loading
 * is set to false it stops, shows the circle with an arrow and becomes clickable. A click while
 * not loading switches back to loading and notifies reloadListener. The init block starts the
 * animation to match the initial loading value of true.
 */
package ua.midanor.b2c.ui.buttons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.use
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.dip

class ReloadButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), View.OnClickListener {

    private val drawable = CircularProgressDrawable(context)

    var reloadListener: ReloadListener? = null

    var loading: Boolean = true
        set(value) {
            // Equal values are ignored, so the spinner is not restarted. The field is written only
            // after the visual change.
            if (field == value) {
                return
            }
            if (value) {
                showLoading()
            } else {
                hideLoading()
            }
            field = value
        }

    init {
        // The progress colour comes from the styled attribute and is white by default.
        context.obtainStyledAttributes(attrs, R.styleable.ReloadButton, 0, 0).use {
            drawable.setColorSchemeColors(
                it.getColor(R.styleable.ReloadButton_reload_button_progressColor, Color.WHITE)
            )
        }
        drawable.setStyle(CircularProgressDrawable.LARGE)
        setOnClickListener(this)
        setImageDrawable(drawable)
        // The dimension constants are in dp, converted with dip. The arrow stays hidden until
        // loading ends.
        restoreDrawableToDefaultState()
        showLoading()
    }

    private fun restoreDrawableToDefaultState(showArrow: Boolean = false) {
        isClickable = true
        drawable.setArrowEnabled(showArrow)
        drawable.setArrowDimensions(
            dip(DEFAULT_ARROW_WIDTH).toFloat(),
            dip(DEFAULT_ARROW_HEIGHT).toFloat()
        )
        drawable.strokeWidth = dip(DEFAULT_STROKE_WIDTH).toFloat()
        drawable.centerRadius = dip(DEFAULT_CENTER_RADIUS).toFloat()
        drawable.progressRotation = DEFAULT_PROGRESS_ROTATION
        // The trim values set the visible arc that remains once the spinner stops.
        drawable.setStartEndTrim(DEFAULT_START_TRIM, DEFAULT_END_TRIM)
    }

    private fun showLoading() {
        isClickable = false
        visibility = View.VISIBLE
        drawable.start()
    }

    private fun hideLoading() {
        isClickable = true
        visibility = View.VISIBLE
        drawable.stop()
        restoreDrawableToDefaultState(showArrow = true)
    }

    override fun onClick(v: View?) {
        // A click while loading is ignored, which also blocks repeated reload requests.
        if (!loading) {
            loading = true
            reloadListener?.onRealod()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Any listener passed in is discarded and the view stays its own listener, so clicks
        // always go through onClick.
        super.setOnClickListener(this)
    }

    interface ReloadListener {
        fun onRealod()
    }

    companion object {
        const val DEFAULT_CENTER_RADIUS = 8.5f
        const val DEFAULT_STROKE_WIDTH = 2.8f
        const val DEFAULT_ARROW_WIDTH = 13.0f
        const val DEFAULT_ARROW_HEIGHT = 6.8f
        const val DEFAULT_PROGRESS_ROTATION = 0.1f
        const val DEFAULT_START_TRIM = 0f
        const val DEFAULT_END_TRIM = 0.77f
    }
}
