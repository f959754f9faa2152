/*
 * Reports tab selection and reselection to callbacks as menu positions rather than item ids. It
 * exposes the selected position for reading and writing, and sets badge counts per tab. At
 * construction the listeners are installed, then a badge layout is inflated into each item view.
 * Item views that appear later get no badge layout.
 */
package ua.midanor.b2c.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.databinding.BadgeNavigationBinding
import ua.midanor.b2c.ui.extensions.setBadgeCount

class PromBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * Receives the tapped item's position in the menu.
     */
    var onTabSelectAction: ((Int) -> Unit)? = null

    var onTabReselectAction: ((Int) -> Unit)? = null

    /**
     * Value returned from the item selection listener
     */
    var changeItemColorOnSelection: Boolean = false

    /**
     * Set item position as selected item
     */
    var selectedItemPosition: Int
        get() {
            val id: Int = selectedItemId
            // Yields -1 when no menu item has the selected id.
            return menu.children.indexOfFirst {
                it.itemId == id
            }
        }
        set(value) {
            selectedItemId = menu.getItem(value).itemId
        }

    /**
     * Assumes the first child is the menu view; otherwise the cast throws.
     */
    private val menuView: BottomNavigationMenuView
        get() = getChildAt(0) as BottomNavigationMenuView

    init {
        initBottomNavigationView()
        initNotificationBadges()
    }

    private fun initNotificationBadges() {
        menuView.children
            .filterIsInstance<BottomNavigationItemView>()
            .forEach {
                LayoutInflater.from(context).inflate(R.layout.badge_navigation, it, true)
            }
    }

    private fun initBottomNavigationView() {
        setOnNavigationItemSelectedListener {
            val itemIndex = menu.children.indexOf(it)
            onTabSelectAction?.invoke(itemIndex)
            // Returning false tells BottomNavigationView not to show the tapped item as selected.
            changeItemColorOnSelection
        }
        setOnNavigationItemReselectedListener {
            val itemIndex = menu.children.indexOf(it)
            onTabReselectAction?.invoke(itemIndex)
        }
    }

    /**
     * Returns null when the index has no child.
     */
    fun getMenuViewAt(index: Int): View? {
        return menuView.getChildAt(index)
    }

    fun setNotificationCount(pageIndex: Int, count: Int) {
        // The index counts item views of the menu view; an item without a notificationBadgeFL view
        // ignores the count.
        menuView.getChildAt(pageIndex)
            .findViewById<FrameLayout>(R.id.notificationBadgeFL)
            ?.let { BadgeNavigationBinding.bind(it).badgeView.root }
            ?.setBadgeCount(count)
    }
}
