/*
 * Extensions for Android views: resource lookups go through the view's context, inflation uses a
 * LayoutInflater built from that context, and the other helpers set visibility, size, padding,
 * click handling and backgrounds. Reading the write-only properties fails to compile because their
 * getters are deprecated at error level. isInViewport compares the visible on-screen rectangle
 * with the view's full size.
 */
package ua.midanor.b2c.ui.extensions

import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import ua.midanor.b2c.ui.R

fun View.getString(resId: Int): String = context.getString(resId)

fun View.getString(resId: Int, vararg args: Any): String = context.getString(resId, *args)

fun View.getQuantityString(resId: Int, quantity: Int, vararg args: Any): String =
    context.resources.getQuantityString(resId, quantity, *args)

fun View.drawable(drawableRes: Int) = context.drawable(drawableRes)

fun View.dimen(resId: Int): Float = context.dimen(resId)

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun ViewGroup.inflateLayout(@LayoutRes layoutResId: Int): View {
    // Passing this as root with attachToRoot false gives the child the parent's layout params
    // without adding it, so the caller must add it.
    return inflater.inflate(layoutResId, this, false)
}

fun View.inflate(@LayoutRes layoutResId: Int, parent: ViewGroup? = null) {
    // The inflated view is not returned; with a non-null parent the framework attaches it to that
    // parent.
    View.inflate(context, layoutResId, parent)
}

var View.backgroundResource: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = noGetter()
    @DrawableRes
    set(@DrawableRes newValue) = setBackgroundResource(newValue)

fun gone(vararg views: View) {
    views.forEach {
        it.gone()
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun visible(vararg views: View) {
    views.forEach {
        it.visible()
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * A null dimension keeps its current value, so updateSize(height = 0) changes only the height.
 */
fun View.updateSize(width: Int? = null, height: Int? = null) {
    layoutParams.apply {
        width?.let { this.width = it }
        height?.let { this.height = it }
    }.let { layoutParams = it }
    requestLayout()
}

fun View.onClick(body: () -> Unit) = setOnClickListener { body() }

fun View.showSoftKeyboard() = context.showSoftKeyboard(this)

fun View.hideSoftKeyboard() = context.hideSoftKeyboard(this)

var View.paddingHorizontal: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = noGetter()
    set(value) {
        // Top and bottom padding are kept, and left and right both get the value.
        setPadding(value, paddingTop, value, paddingBottom)
    }

var View.paddingVertical: Int
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter")
    get() = noGetter()
    set(value) {
        setPadding(paddingLeft, value, paddingRight, value)
    }

fun View.removeSelectableItemBackground() {
    isFocusable = false
    isClickable = false
    background = null
}

fun View.applySelectableItemBackground() {
    val outValue = TypedValue()
    // With resolveRefs true, references are followed so resourceId holds the final drawable id.
    context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    isFocusable = true
    isClickable = true
    setBackgroundResource(outValue.resourceId)
}

fun View.startBlinkingAnimation() {
    startAnimation(
        AnimationUtils.loadAnimation(
            context,
            R.anim.alpha_repeatable_animation
        )
    )
}

/**
 * Tint changes the view's background based on [colorResId]
 */
fun View.setBackgroundTint(@ColorRes colorResId: Int) {
    backgroundTintList = ColorStateList.valueOf(context.color(colorResId))
}

/**
 * percent is the fraction of the view's area that must be visible: a 100x200 view whose visible
 * rectangle is 100x100 gives 0.5, which passes at 0.5 and fails at the default 1.
 */
fun View.isInViewport(percent: Float = 1f): Boolean {
    if (!isShown) return false

    val actualRect = Rect()
    return if (getGlobalVisibleRect(actualRect)) {
        val actualArea = (actualRect.width() * actualRect.height()).toFloat()
        val viewArea = (height * width).toFloat()

        // A zero-sized view or empty visible rectangle counts as not visible, which also prevents
        // division by zero.
        viewArea > 0 && actualArea > 0 && actualArea / viewArea >= percent
    } else {
        false
    }
}
