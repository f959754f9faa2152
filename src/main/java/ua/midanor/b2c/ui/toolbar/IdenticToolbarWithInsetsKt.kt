/*
 * Sets only the toolbar's top margin, keeping the other three.
 */
@file:JvmName("IdenticToolbarWithInsetsKt")

package ua.midanor.b2c.ui.toolbar

import android.view.ViewGroup

internal fun IdenticToolbarWithInsets.setMarginTop(
    top: Int
) {
    val params = layoutParams
    // When the params carry no margins, nothing is changed and no layout is requested.
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(
            params.leftMargin, top, params.rightMargin, params.bottomMargin
        )
        requestLayout()
    }
}
