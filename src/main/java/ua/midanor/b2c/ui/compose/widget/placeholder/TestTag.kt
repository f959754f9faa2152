/*
 * Holds the string tags that ScreenPlaceholder attaches to its image, title, description and both
 * buttons, so that UI tests can look up each element.
 */
package ua.midanor.b2c.ui.compose.widget.placeholder

/**
 * Test tags used by the screen placeholder.
 */
object TestTag {
    const val screenPlaceholderButton = "screenPlaceholderButton"
    const val screenPlaceholderDescriptionText = "screenPlaceholderDescriptionText"
    const val screenPlaceholderImage = "screenPlaceholderImage"
    const val screenPlaceholderSecondaryButton = "screenPlaceholderSecondaryButton"
    const val screenPlaceholderTitleText = "screenPlaceholderTitleText"
}
