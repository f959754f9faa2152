package ua.midanor.b2c.ui.compose.widget.placeholder

/**
 * Secondary action button shown in the screen placeholder.
 */
data class SecondaryActionButton(
    val text: String,
    val isOutline: Boolean = true,
    val actionClick: (() -> Unit)? = null
)
