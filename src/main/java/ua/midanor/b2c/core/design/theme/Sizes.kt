/*
 * Default icon sizes; xl matches the icons' 24dp default width.
 */
package ua.midanor.b2c.core.design.theme

import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.model.PromSizes

val DefaultSizes = PromSizes(
    m = 16.dp,
    xl = 24.dp,
)
