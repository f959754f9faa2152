/*
 * Declares callbacks for a fragment becoming selected or unselected in a view pager.
 */
package ua.midanor.b2c.core.utils.platform

public interface ViewPagerAwareFragment {
    public fun onFragmentSelectedAtViewPager()

    public fun onFragmentUnselectAtViewPager()
}
