/*
 * Scales bitmap drawables, and tints drawables with either a raw color int or a color resource.
 */
package ua.midanor.b2c.ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

/**
 * Scales only a BitmapDrawable, and always to a square; any other drawable is returned unchanged.
 */
fun Context.scaleDrawable(drawable: Drawable, size: Int): Drawable = (drawable as? BitmapDrawable)?.bitmap?.let {
    BitmapDrawable(resources, Bitmap.createScaledBitmap(it, size, size, true))
} ?: drawable

/**
 * mutate() keeps the filter off other drawables that share this state; color is an ARGB int, not a
 * resource id.
 */
fun Drawable.setColor(color: Int): Drawable =
    mutate().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }

fun Drawable.setColorCompat(context: Context, color: Int) {
    val wrappedDrawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrappedDrawable, context.color(color))
}
