/*
 * Constant test tags for finding the top app bar's title text and back button.
 */
package ua.midanor.b2c.ui.compose.widget.topAppBar

object TestTag {
    const val topAppBarTitleText = "topAppBarTitleText"
    const val topAppBarBackButton = "topAppBarBackButton"
}
