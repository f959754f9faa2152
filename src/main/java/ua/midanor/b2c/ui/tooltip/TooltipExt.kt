/*
 * Shows a text tooltip in a PopupWindow beside a view. showTooltip first builds the popup, picking
 * the layout from both orientation axes and setting the text. Only then does it compute the
 * position, because that maths needs the inflated content and its tipImageView. The popup is shown
 * with TOP|START gravity, so the computed point is an absolute offset from the screen's top-left.
 */
package ua.midanor.b2c.ui.tooltip

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.px
import ua.midanor.b2c.ui.tooltip.TipOrientation.Horizontal
import ua.midanor.b2c.ui.tooltip.TipOrientation.Vertical

fun View.showTooltip(text: String, tipOrientation: TipOrientation) {
    val popupWindow = createPopupWindow(context, tipOrientation, text)
    val displayLocation = calculateLocation(anchor = this, popupWindow, tipOrientation)
    popupWindow.showAtLocation(this, Gravity.TOP or Gravity.START, displayLocation.x, displayLocation.y)
}

private fun createPopupWindow(context: Context, tipOrientation: TipOrientation, text: String): PopupWindow {
    val popupWindow = PopupWindow(context).apply {
        isOutsideTouchable = true
        // The background drawable, together with isOutsideTouchable, lets a touch outside the
        // popup dismiss it, and the empty ColorDrawable keeps that background transparent.
        setBackgroundDrawable(ColorDrawable())
    }
    val contentView = LayoutInflater.from(context).inflate(getLayoutRes(tipOrientation), null)
    contentView.findViewById<TextView>(R.id.tooltipTextView).text = text
    popupWindow.contentView = contentView
    return popupWindow
}

@LayoutRes
private fun getLayoutRes(tipOrientation: TipOrientation) = when (tipOrientation.vertical) {
    Vertical.TOP -> when (tipOrientation.horizontal) {
        Horizontal.START -> R.layout.lt_tooltip_top_start
        Horizontal.END -> R.layout.lt_tooltip_top_end
    }
    Vertical.BOTTOM -> when (tipOrientation.horizontal) {
        Horizontal.START -> R.layout.lt_tooltip_bottom_start
        Horizontal.END -> R.layout.lt_tooltip_bottom_end
    }
}

private fun calculateLocation(anchor: View, popupWindow: PopupWindow, tipOrientation: TipOrientation): Point {
    val anchorLocation = IntArray(2)
    anchor.getLocationOnScreen(anchorLocation)
    // The content is measured with no size limit before it is shown, so the popup's and the tip's
    // measured sizes are filled in for the maths below.
    popupWindow.contentView.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val popupWindowSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
    val tipSize = popupWindow.contentView.findViewById<ImageView>(R.id.tipImageView).run { Size(measuredWidth, measuredHeight) }
    val tipBound = 16.px.toInt()
    val x = anchorLocation[0] + when (tipOrientation.horizontal) {
        // With anchor x 100, width 40, tip width 20 and tipBound 16: 100 + 20 - 10 - 16 = 94.
        Horizontal.START -> anchor.width / 2 - tipSize.width / 2 - tipBound
        // With anchor x 300, anchor width 40, popup width 200, tip width 20 and tipBound 16: 300 -
        // 200 + 20 + 10 + 16 = 146.
        Horizontal.END -> -popupWindowSize.width + anchor.width / 2 + tipSize.width / 2 + tipBound
    }
    val y = anchorLocation[1] + when (tipOrientation.vertical) {
        // With anchor y 500, anchor height 40 and tip height 12, TOP gives 534, so the popup sits
        // below the anchor and overlaps it by half the tip.
        Vertical.TOP -> anchor.height - tipSize.height / 2
        // With a popup height of 100 it gives 500 - 100 + 6 = 406, which puts the popup above the
        // anchor.
        Vertical.BOTTOM -> -popupWindowSize.height + tipSize.height / 2
    }
    return Point(x, y)
}
