package ua.midanor.b2b.extensions

/**
 * A colour kept as its 0xAARRGGBB value, so shared models can carry it without Android types.
 */
data class Color(val argb: Long) {

    constructor(red: Int, green: Int, blue: Int, alpha: Int) : this(
        ((alpha and 0xFF).toLong() shl 24) or
            ((red and 0xFF).toLong() shl 16) or
            ((green and 0xFF).toLong() shl 8) or
            (blue and 0xFF).toLong()
    )
}

/**
 * The Android colour int (as for TextView.setTextColor).
 */
fun Color.colorInt(): Int = argb.toInt()
