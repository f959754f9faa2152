/*
 * Extension functions that replace a menu item's action view with an inflated layout and then
 * configure it. The cart, notification and chat counter variants all delegate to setBadgeCount
 * with their own icon. The boolean chat variant swaps between two chat icons and drives an
 * AnimatedBadgeView. Each call sets a new action view, so the content and click listener reflect
 * only the latest call.
 */
package ua.midanor.b2c.ui.badge

import android.view.MenuItem
import android.widget.ImageView

import androidx.annotation.DrawableRes

import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.imageView.Badge
import ua.midanor.b2c.ui.imageView.BadgeImageView

object MenuItemExt {

    fun MenuItem.setBasketBadgeCount(count: Int, listener: (count: Int) -> Unit) {
        setBadgeCount(R.drawable.ic_cart_24dp, count, listener)
    }

    fun MenuItem.setNotificationsCenterIcon(count: Int, listener: (unreadCount: Int) -> Unit) {
        setBadgeCount(R.drawable.ic_notification_24dp, count, listener)
    }

    fun MenuItem.setChatIcon(count: Int, listener: (unreadCount: Int) -> Unit) {
        setBadgeCount(R.drawable.ic_chat_24dp, count, listener)
    }

    /**
     * The listener receives the count captured at this call. For example, after setting 3, a click
     * passes 3 until the function is called again. Views missing from the layout are skipped
     * through the safe calls.
     */
    fun MenuItem.setBadgeCount(@DrawableRes iconResId: Int, count: Int, listener: (unreadCount: Int) -> Unit) {
        setActionView(R.layout.badge_menu_item)
        actionView?.findViewById<BadgeImageView>(R.id.iconBadgeImageView)?.run {
            setBadge(Badge.Counter(count))
            setIcon(iconResId)
        }
        actionView?.setOnClickListener { listener(count) }
    }

    /**
     * This is an overload of the count-based setChatIcon. True selects the icon with an indicator
     * and also activates the pulsing badge, so both signals change together.
     */
    fun MenuItem.setChatIcon(isNewMessageExists: Boolean, listener: () -> Unit) {
        val iconRes = if (isNewMessageExists) {
            R.drawable.ic_chat_with_indicator_24dp
        } else {
            R.drawable.ic_chat_24dp
        }

        setActionView(R.layout.action_view_chat)

        actionView?.apply {
            findViewById<ImageView>(R.id.chatImageView)?.apply {
                setImageResource(iconRes)
            }
            findViewById<AnimatedBadgeView>(R.id.notifChatView)?.apply {
                isActive = isNewMessageExists
            }
            // The click is handled on the whole action view and calls the listener without
            // arguments.
            setOnClickListener {
                listener()
            }
        }

    }
}
