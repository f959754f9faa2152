/*
 * Frame layout that shows a 5 dp badge as two centered image views with the same drawable, one
 * static and one that plays a pulse animation. Both start gone. Setting isActive to true makes
 * both visible and starts the pulse on the animated view, while false hides both and clears the
 * animation. The static view is added first, so it is drawn beneath the pulsing one. The
 * android:tint attribute is read once at construction and applied to both views.
 */
package ua.midanor.b2c.ui.badge

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.extensions.dp
import ua.midanor.b2c.ui.extensions.noGetter

class AnimatedBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val notificationImageView: ImageView
    private val notificationAnimationImageView: ImageView
    private val pulseAnimation: Animation
    private val badgeSize = 5.dp
    /**
     * One params object is shared by both children, so they get the same size and centered
     * gravity.
     */
    private val badgeParams = LayoutParams(badgeSize, badgeSize, Gravity.CENTER)

    var isActive: Boolean = false
        set(value) {
            // This guard keeps a repeated true from restarting the pulse, and a repeated false
            // from doing redundant work.
            if (value == field) return
            field = value
            notificationAnimationImageView.isVisible = value
            notificationImageView.isGone = !value


            if (value) {
                notificationAnimationImageView.startAnimation(pulseAnimation)
            } else {
                notificationAnimationImageView.clearAnimation()
            }
        }

    /**
     * It is only written, from applyAttributes. SRC_IN keeps the drawable's alpha and replaces its
     * colour, so the badge shape takes the tint. Transparent, which is also the default, clears
     * the filters, so an explicit transparent tint acts the same as no tint.
     */
    @get:ColorInt
    private var tintColor: Int
        get() = noGetter()
        set(@ColorInt color) {
            if (color != Color.TRANSPARENT) {
                notificationImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                notificationAnimationImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                notificationImageView.clearColorFilter()
                notificationAnimationImageView.clearColorFilter()
            }
        }

    /**
     * Both image views must exist before applyAttributes runs, because the tintColor setter
     * touches both of them.
     */
    init {
        notificationImageView = ImageView(context).apply {
            setImageResource(R.drawable.bg_badge_animation)
            visibility = View.GONE

            this@AnimatedBadgeView.addView(this, badgeParams)
        }
        notificationAnimationImageView = ImageView(context).apply {
            setImageResource(R.drawable.bg_badge_animation)
            visibility = View.GONE

            this@AnimatedBadgeView.addView(this, badgeParams)
        }

        // The animation is loaded once and reused on each activation.
        pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.new_messages_pulse)

        applyAttributes(context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.AnimatedBadgeView,
            defStyleAttr,
            0
        )

        tintColor = a.getColor(
            R.styleable.AnimatedBadgeView_android_tint,
            Color.TRANSPARENT
        )

        a.recycle()
    }


}
