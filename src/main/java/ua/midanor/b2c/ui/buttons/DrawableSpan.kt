/*
 * Draws a drawable inline in text as an image span, with extra horizontal padding around it.
 * getSize reserves the drawable width plus both paddings and stretches the line metrics so a tall
 * drawable fits. draw then paints it centred on the text's ascent and descent.
 */
package ua.midanor.b2c.ui.buttons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableSpan(
    drawable: Drawable,
    var paddingStart: Int = 0,
    var paddingEnd: Int = 0
) : ImageSpan(drawable) {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val rect = drawable.bounds
        if (fontMetricsInt != null) {
            val textHeightProm = paint.fontMetricsInt.bottom - paint.fontMetricsInt.top
            val spanHeightProm =
                Math.max(textHeightProm, rect.bottom - rect.top)
            val centerYProm =
                paint.fontMetricsInt.top + textHeightProm / 2
            // A drawable taller than the text widens ascent and descent around the text centre:
            // top -20, bottom 5 and a 40 px drawable give centre -8, ascent -28 and descent 12.
            fontMetricsInt.ascent = centerYProm - spanHeightProm / 2
            fontMetricsInt.descent = centerYProm + spanHeightProm / 2
            fontMetricsInt.top = fontMetricsInt.ascent
            fontMetricsInt.bottom = fontMetricsInt.descent
        }
        // draw shifts only by paddingStart, so paddingEnd just leaves a gap after the drawable.
        return rect.width() + paddingStart + paddingEnd
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        // save and restore keep the translation from affecting whatever is drawn on this canvas
        // next.
        canvas.save()
        val textHeightProm = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
        val iconCenterYProm =
            y + paint.fontMetricsInt.descent - textHeightProm / 2 - drawable.bounds.height() / 2
        if (paddingStart != 0) canvas.translate(
            x + paddingStart,
            iconCenterYProm.toFloat()
        ) else canvas.translate(x, iconCenterYProm.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
