/*
 * An image view whose content is clipped to a rounded rectangle. The radius comes from the radius
 * attribute and defaults to 0, which gives square corners. onMeasure sizes the clip rect, and
 * onDraw clips the canvas before the image is drawn.
 */
package ua.midanor.b2c.ui.imageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import ua.midanor.b2c.ui.R

open class RadiusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * In pixels. A new value is used at the next draw: 8f on a 100×50 view rounds each corner by 8
     * px. Setting it does not request a redraw.
     */
    var radius: Float = 0.0f
    private val path = Path()
    private val rect = RectF()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, 0, 0)
            .apply {
                radius = getDimension(
                    R.styleable.RadiusImageView_radius,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        0f,
                        resources.displayMetrics
                    )
                )
            }
            .recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The clip rect spans the view's measured size.
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        rect.set(0.0f, 0.0f, width, height)
    }

    override fun onDraw(canvas: Canvas) {
        // Rebuild the clip from the current bounds and radius on every draw
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Clipping before super.onDraw keeps the image, and anything else the superclass draws,
        // inside the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
