/*
 * Base pager adapter that keeps a position-to-fragment map of the pages currently instantiated, so
 * callers can reach a live page fragment through getRegisteredFragment. Entries are added when the
 * pager instantiates a page and removed when it destroys one. Because of the resume-only-current
 * behaviour, only the visible page's fragment is resumed.
 */
package ua.midanor.b2c.ui.adapters

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class FragmentsViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Lazy, so the subclass's count is read on first use rather than during base-class
     * construction; the count only sets the initial capacity.
     */
    val fragments: SparseArray<Fragment> by lazy {
        SparseArray(count)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.delete(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Returns null for a position that was never instantiated or has already been destroyed.
     */
    fun getRegisteredFragment(position: Int): Fragment? {
        return fragments.get(position)
    }
}
