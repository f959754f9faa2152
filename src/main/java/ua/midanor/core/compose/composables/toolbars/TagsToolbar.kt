/*
 * Holds the test-tag strings for the toolbar title and back arrow.
 */
package ua.midanor.core.compose.composables.toolbars

object TagsToolbar {
    const val TAG_TV_TOOLBAR_TITLE: String = "tv_toolbar_title"
    const val TAG_BTN_ARROW_BACK: String = "btn_arrow_back"
}
