/*
 * Slides, shakes or fades a view with an ObjectAnimator, and adapts animator listeners to lambdas.
 * animate takes keyframes from the helper that matches the AnimationType, each measured from the
 * root view's horizontal centre, or uses alpha 0 for Fade. It then animates the property named by
 * the enum's effect and forwards start and end to onStart and onEnd.
 */
package ua.midanor.b2b.core_ui.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Uses setListener, so it replaces any listener already set on this ViewPropertyAnimator;
 * callbacks left out default to doing nothing.
 */
fun ViewPropertyAnimator.onAnimation(
    onAnimationRepeat: (animation: Animator) -> Unit = {},
    onAnimationCancel: (animation: Animator) -> Unit = {},
    onAnimationStart: (animation: Animator) -> Unit = {},
    onAnimationEnd: (animation: Animator) -> Unit = {}
): ViewPropertyAnimator = setListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        onAnimationRepeat.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationCancel.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        onAnimationStart.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd.invoke(animation)
    }
})

fun ObjectAnimator.onAnimation(
    onAnimationRepeat: (animation: Animator) -> Unit = {},
    onAnimationCancel: (animation: Animator) -> Unit = {},
    onAnimationStart: (animation: Animator) -> Unit = {},
    onAnimationEnd: (animation: Animator) -> Unit = {}
): ObjectAnimator = apply {
    // Unlike the ViewPropertyAnimator variant, this adds a listener, so listeners attached earlier
    // keep firing.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            onAnimationRepeat.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            onAnimationCancel.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            onAnimationStart.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }
    })
}

fun View.animate(
    rootView: View,
    duration: Long,
    delay: Long = 0L,
    type: AnimationType,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    // Each array lists keyframe values; with a single value, ObjectAnimator starts from the view's
    // current X or alpha.
    val numbers = when (type) {
        AnimationType.CenterToLeft -> rootView.centerToLeftArray(this)
        AnimationType.RightToCenter -> rootView.rightToLeftArray(this)
        AnimationType.LeftToCenter -> rootView.leftToCenterArray(this)
        AnimationType.Shake -> rootView.shakeArray(this)
        AnimationType.Fade -> floatArrayOf(0f)
    }
    ObjectAnimator.ofFloat(this, type.effect, *numbers).apply {
        this.duration = duration
        startDelay = delay
        this.onAnimation(onAnimationStart = { onStart?.invoke() }, onAnimationEnd = { onEnd?.invoke() })
    }.start()
}

fun View.centerToLeftArray(viewToAnimate: View): FloatArray {
    // Both widths are Int, so width / 2 truncates, while x is Float, so centerX is Float. Example:
    // a root at x 0 with width 1000 and a view 200 wide give centerX 500 and keyframes 450, 400
    // and -700. The view slides to 50 px right of centred, then to centred, then off the left
    // edge.
    val centerX = this.x + this.width / 2
    return floatArrayOf(centerX - viewToAnimate.width / 2 + 50, centerX - viewToAnimate.width / 2, -(centerX + viewToAnimate.width))
}

fun View.rightToLeftArray(viewToAnimate: View): FloatArray {
    val centerX = this.x + this.width / 2
    return floatArrayOf(centerX - viewToAnimate.width / 2)
}

fun View.leftToCenterArray(viewToAnimate: View): FloatArray {
    val centerX = this.x + this.width / 2
    return floatArrayOf(centerX - viewToAnimate.width / 2)
}

/**
 * Keyframes alternate between the centred X and points 25, 25, 25, 15 and then 6 px to its left,
 * ending centred so the shake dies down.
 */
fun View.shakeArray(viewToAnimate: View): FloatArray {
    val centerX = this.x + this.width / 2
    return floatArrayOf(
        centerX - viewToAnimate.width / 2 - 25f,
        centerX - viewToAnimate.width / 2,
        centerX - viewToAnimate.width / 2 - 25f,
        centerX - viewToAnimate.width / 2,
        centerX - viewToAnimate.width / 2 - 25f,
        centerX - viewToAnimate.width / 2,
        centerX - viewToAnimate.width / 2 - 15,
        centerX - viewToAnimate.width / 2,
        centerX - viewToAnimate.width / 2 - 6,
        centerX - viewToAnimate.width / 2
    )
}
