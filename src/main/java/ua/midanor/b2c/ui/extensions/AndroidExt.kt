/*
 * Converts dp and sp values to whole or fractional pixels using the system display metrics rather
 * than a view's own context. It also adds a write-only background colour property on views,
 * resolved through the view's context.
 */
package ua.midanor.b2c.ui.extensions

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes

/**
 * Truncates toward zero: 3 dp at density 2.75 gives 8.25 and returns 8.
 */
fun dip(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun dip(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT

val Int.dp: Int
    get() = dip(this)

val Float.dp: Int
    get() = dip(this)

/**
 * Unlike dip, keeps the fractional pixel value as a Float.
 */
val Number.px: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(), Resources.getSystem().displayMetrics
    )

fun Int.sp(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

/**
 * Write-only: a read fails at compile time because the getter is deprecated at ERROR level. The
 * value is a colour resource id.
 */
var View.backgroundColorResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(@ColorRes value) = setBackgroundColor(context.color(value))
