package ua.midanor.b2c.ui.compose.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws this painter with the given [alpha] and [colorFilter], e.g. to tint a placeholder painter
 * that an image loader draws as is.
 */
fun Painter.forwardingPainter(
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
): Painter = ForwardingPainter(this, alpha, colorFilter)

private class ForwardingPainter(
    private val painter: Painter,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
) : Painter() {

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        with(painter) {
            draw(size, alpha, colorFilter)
        }
    }
}
