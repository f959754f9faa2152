/*
 * An icon with a badge overlay, built from an inflated layout that holds the icon, a counter badge
 * and a notification dot. The XML src and tint are applied once at construction, and setBadge then
 * picks which badge shows. On attach the parent stops clipping, so the badge can extend past this
 * view's bounds.
 */
package ua.midanor.b2c.ui.imageView

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.isVisible
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.databinding.ViewIconWithBadgeBinding
import ua.midanor.b2c.ui.extensions.color
import ua.midanor.b2c.ui.extensions.inflater
import ua.midanor.b2c.ui.extensions.setBadgeCount

class BadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewIconWithBadgeBinding =
        ViewIconWithBadgeBinding.inflate(inflater, this)

    init {
        handleAttributes(attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Done on attach because the parent is still null during construction.
        updateParentToNotClip()
    }

    private fun updateParentToNotClip() {
        (parent as? ViewGroup)?.apply {
            clipChildren = false
            clipToPadding = false
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding.iconIv.setImageResource(iconRes)
    }

    fun setBadge(badge: Badge) {
        // Only the badge matching the type stays visible. For Notification, the dot's visibility
        // is then overwritten by hasNewNotification, so Notification(false) hides both badges.
        binding.counterBadgeTv.root.isVisible = badge is Badge.Counter
        binding.notificationBadgeView.isVisible = badge is Badge.Notification

        when (badge) {
            is Badge.Counter -> binding.counterBadgeTv.root.setBadgeCount(badge.count)
            is Badge.Notification -> binding.notificationBadgeView.isVisible = badge.hasNewNotification
        }
    }

    fun setTint(@ColorRes tintRes: Int) {
        // Takes a color resource id, not a color value, and applies it to the icon as a color
        // filter.
        binding.iconIv.setColorFilter(context.color(tintRes))
    }

    private fun handleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attrs, nothing from XML or the default style is applied.
        if (attrs == null) return
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BadgeImageView, defStyleAttr, 0)

        if (typedArray.hasValue(R.styleable.BadgeImageView_android_src)) {
            setIcon(typedArray.getResourceIdOrThrow(R.styleable.BadgeImageView_android_src))
        }
        if (typedArray.hasValue(R.styleable.BadgeImageView_android_tint)) {
            // getResourceIdOrThrow needs tint to be a resource reference, so a literal color value
            // in XML throws here.
            setTint(typedArray.getResourceIdOrThrow(R.styleable.BadgeImageView_android_tint))
        }

        typedArray.recycle()
    }
}
