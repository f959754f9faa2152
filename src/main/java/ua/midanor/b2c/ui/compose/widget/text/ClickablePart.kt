/*
 * Pairs a substring of some text with the action a click on it triggers.
 */
package ua.midanor.b2c.ui.compose.widget.text

data class ClickablePart(
    val text: String,
    val onClick: () -> Unit
)
