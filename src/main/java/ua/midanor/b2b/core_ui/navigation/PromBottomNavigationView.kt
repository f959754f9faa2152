/*
 * Extends the Material bottom navigation bar with per-item badges. On construction it adds a
 * counter badge and a dot badge to each item view. Callers then toggle these badges by item
 * position. Both update methods look up the item at pageIndex in the menu view. An index with no
 * child there makes getChildAt return null and the call throw.
 */
package ua.midanor.b2b.core_ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ua.midanor.b2b.core_ui.R

class PromBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    init {
        initNotificationBadges()
    }

    /**
     * Attaching both layouts to each item view lets the update methods find them later by id. Only
     * items present when the constructor runs get badges.
     */
    private fun initNotificationBadges() {
        menuView.children.filterIsInstance<BottomNavigationItemView>().forEach { child ->
            LayoutInflater.from(context).inflate(R.layout.badge_navigation, child as ViewGroup, true)
            LayoutInflater.from(context).inflate(R.layout.badge_empty_navigation, child, true)
        }
    }

    /**
     * A missing dot badge view is skipped by the safe call. GONE also frees the badge's space.
     */
    fun setEmptyBadgeVisibility(pageIndex: Int, isBadgeVisible: Boolean) {
        menuView.getChildAt(pageIndex).findViewById<View>(R.id.notificationBadgeEmptyView)?.apply {
            visibility = if (isBadgeVisible) View.VISIBLE else View.GONE
        }
    }

    fun updateBadgeCounter(pageIndex: Int, count: Int) {
        // For example, 0 or a negative count gives empty text, 7 gives "7", and 12 gives "9+".
        val counterBadge = when {
            count < 1 -> ""
            count in 10..Int.MAX_VALUE -> "9+"
            else -> count.toString()
        }

        menuView.getChildAt(pageIndex).findViewById<TextView?>(R.id.notificationBadgeTextView)?.apply {
            val hasNotArchivedDialogs = count > 0
            text = counterBadge
            // Any count below 1 hides the label, so the empty text is never displayed.
            visibility = if (hasNotArchivedDialogs) View.VISIBLE else View.GONE
        }
    }

    /**
     * Relies on the menu view being this view's first child, as the cast requires.
     */
    private val menuView: BottomNavigationMenuView
        get() = getChildAt(0) as BottomNavigationMenuView
}
