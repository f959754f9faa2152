/*
 * Reads the PromButton styled attributes from a TypedArray into typed properties, using null or
 * zero when an attribute is absent, then recycles the array. Property initializers and init blocks
 * run in declaration order, so the recycling init block must stay after every read; if it moved
 * earlier, later reads would hit a recycled array. Every drawable assigned to icon goes through
 * the setter. The setter mutates the drawable so later tinting does not affect other drawables
 * from the same resource, and sets bounds to its intrinsic size so it is ready to draw.
 */
package ua.midanor.b2c.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getTextOrThrow

internal class PromButtonParams(typedArray: TypedArray, context: Context) {

    var icon: Drawable? = null
        set(value) {
            field = value?.mutate()?.withIntrinsicBounds()
        }

    init {
        // Goes through the setter so the initial drawable is mutated and bounded too
        icon = if (typedArray.hasValue(R.styleable.PromButton_icon)) {
            AppCompatResources.getDrawable(
                context,
                typedArray.getResourceIdOrThrow(R.styleable.PromButton_icon)
            )
        } else {
            null
        }
    }

    /**
     * An absent attribute gives DEFAULT_ICON_PADDING, which is 0 px, rather than null, unlike the
     * two padding fields below.
     */
    val iconPadding: Int = if (typedArray.hasValue(R.styleable.PromButton_iconPadding)) {
        typedArray.getDimensionPixelSizeOrThrow(R.styleable.PromButton_iconPadding)
    } else {
        DEFAULT_ICON_PADDING
    }

    var progressText: CharSequence? =
        if (typedArray.hasValue(R.styleable.PromButton_progressText)) {
            typedArray.getTextOrThrow(R.styleable.PromButton_progressText)
        } else {
            null
        }

    /**
     * Null tells an unset attribute apart from an explicit 0 px value.
     */
    val paddingHorizontal: Int? =
        if (typedArray.hasValue(R.styleable.PromButton_paddingHorizontal)) {
            typedArray.getDimensionPixelSizeOrThrow(R.styleable.PromButton_paddingHorizontal)
        } else {
            null
        }

    val paddingVertical: Int? =
        if (typedArray.hasValue(R.styleable.PromButton_paddingVertical)) {
            typedArray.getDimensionPixelSizeOrThrow(R.styleable.PromButton_paddingVertical)
        } else {
            null
        }

    /**
     * Must remain the last initializer, because every property above reads from typedArray during
     * construction.
     */
    init {
        typedArray.recycle()
    }

    /**
     * A drawable with an intrinsic size of 24 by 24 px gets bounds (0, 0, 24, 24).
     */
    private fun Drawable.withIntrinsicBounds(): Drawable {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        return this
    }

    companion object {
        private const val DEFAULT_ICON_PADDING = 0
    }
}
