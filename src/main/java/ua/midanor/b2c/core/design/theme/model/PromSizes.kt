package ua.midanor.b2c.core.design.theme.model

import androidx.compose.ui.unit.Dp

/**
 * Icon sizes: m for small inline icons, xl for the standard 24dp icon.
 */
data class PromSizes(
    val m: Dp,
    val xl: Dp,
)
