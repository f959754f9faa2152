package com.zenrotia.utils.extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * Truncates toward zero: 3 at density 1.5 gives 4.5, which becomes 4.
 */
fun dip(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

fun dip(dp: Float): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Размер в пикселях, если плотность устройства 160dpi
 * В большинстве случаев размер выглядит на экране как на макете.
 * Но стоит помнить, что не следует указывать эти значения для размеров
 * шрифтов, для них следует использовать scaled pixels ('sp')
 */
val Int.dp: Int
    inline get() = dip(this)

val Float.dp: Int
    inline get() = dip(this)

/**
 * Unlike dp, this is not rounded: 3 at density 1.5 gives 4.5.
 */
val Number.px: Float
    inline get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Resources.getSystem().displayMetrics
    )

const val MATCH_PARENT = -1
const val WRAP_CONTENT = -2


/**
 * Размер в scaled pixels, если плотность устройства 160dpi.
 * Смысл в том, чтобы шрифты отображались правильно на экранах с плотностью
 * пикселей, отличающейся от 160dpi.
 */
fun Int.sp(): Int
{
    // Includes the user's font scale: 14 at density 2.0 and scale 1.15 gives 32.2, which becomes
    // 32.
    return (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()
}
