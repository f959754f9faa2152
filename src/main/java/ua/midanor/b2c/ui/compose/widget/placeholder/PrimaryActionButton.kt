/*
 * Holds a placeholder button's label, outline flag and optional click handler.
 */
package ua.midanor.b2c.ui.compose.widget.placeholder

data class PrimaryActionButton(
    val text: String,
    val isOutline: Boolean = false,
    val actionClick: (() -> Unit)? = null
)
