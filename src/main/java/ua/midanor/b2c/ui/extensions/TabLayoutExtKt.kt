/*
 * Switches tab title text appearances between selected and unselected styles as the TabLayout
 * selection changes, first styling the current selection and then restyling tabs from a selection
 * listener.
 */
package ua.midanor.b2c.ui.extensions

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children

import com.google.android.material.tabs.TabLayout

import ua.midanor.b2c.ui.R

/**
 * The selected tab is styled up front because the listener only reacts to later selection changes.
 */
fun TabLayout.setupSelectionUpdate() {    getTabAt(selectedTabPosition)?.updateTextAppearance(R.style.IdenticTabsTextAppearance_Selected)

    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.updateTextAppearance(R.style.IdenticTabsTextAppearance_Selected)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.updateTextAppearance(R.style.IdenticTabsTextAppearance_Unselected)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.updateTextAppearance(R.style.IdenticTabsTextAppearance_Selected)
        }
    })
}

/**
 * Restyles the first direct TextView child and, one level deeper, a TextView with id titleTv
 * inside each child group.
 */
fun TabLayout.Tab.updateTextAppearance(resId: Int) {
    view.children.filterIsInstance<TextView>().firstOrNull()?.updateTextAppearance(resId)
    // Custom tab layouts keep the title inside a nested group
    view.children.filterIsInstance<ViewGroup>().forEach { parentView ->
        parentView.updateChildTextAppearance(resId)
    }
}

private fun ViewGroup.updateChildTextAppearance(resId: Int) {
    val titleTv = children.filterIsInstance<TextView>()
        .firstOrNull { it.id == R.id.titleTv }
    titleTv?.updateTextAppearance(resId)
}
