/*
 * Loads a drawable resource through ContextCompat and applies it to a DividerItemDecoration; a
 * null drawable leaves the decoration unchanged.
 */
package ua.midanor.b2c.ui.recyclerview.utils

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

fun DividerItemDecoration.setDrawable(
    context: Context,
    @DrawableRes drawableResId: Int
) = ContextCompat.getDrawable(context, drawableResId)?.let { drawable ->
    setDrawable(drawable)
}
