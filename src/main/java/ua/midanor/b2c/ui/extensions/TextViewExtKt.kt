/*
 * Adds TextView helpers for formatted string resources, start compound drawables, colour, size and
 * text-appearance setters, and a count badge; the property setters forward to the matching
 * TextView methods.
 */
package ua.midanor.b2c.ui.extensions

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import kotlin.DeprecationLevel

fun TextView.setText(@StringRes resId: Int, vararg args: Any) {
    text = context.getString(resId, *args)
}

var TextView.drawableStartResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        // A resource id of 0 clears the start drawable; a loaded one is mutated so later changes
        // stay off shared instances.
        drawableStart = (if (value != 0) {
            ContextCompat.getDrawable(context, value)
        } else {
            null
        })?.mutate()
    }

var TextView.drawableStart: Drawable?
    get() = compoundDrawablesRelative[0]
    set(value) {
        // Indices 1 to 3 of the relative array are top, end and bottom, so only the start slot
        // changes.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            value,
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
        )
    }

// Write-only properties below; their getters only return a placeholder value
var TextView.drawablePadding: Int
    get() = 0
    set(value) {
        compoundDrawablePadding = value
    }

var TextView.textColor: Int
    get() = 0
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    get() = 0
    @ColorRes set(@ColorRes colorId) {
        setTextColor(context.color(colorId))
    }

/**
 * The value is applied in scaled pixels.
 */
var TextView.textSizeSp: Int
    get() = 0
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_SP, value.toFloat())

var TextView.textResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setText(value)
    }

fun TextView.updateTextAppearance(resId: Int) {
    setTextAppearance(resId)
}

fun TextView.setBadgeCount(count: Int?) {
    if (count == null) {
        visibility = View.GONE
        return
    }

    // Counts above 9 show "9+", so 12 displays "9+"; zero and negatives set the text "0" but hide
    // the view.
    val safeValue = when {
        count < 0 -> "0"
        count > 9 -> "9+"
        else -> count.toString()
    }
    text = safeValue
    isVisible = count > 0
}
