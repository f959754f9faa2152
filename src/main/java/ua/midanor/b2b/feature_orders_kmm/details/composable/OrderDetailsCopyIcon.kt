/*
 * Provides the copy icon from the shared design icon set as a composable. It is drawn straight
 * from its image vector in the theme's shade900 black.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Copy
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * With a null content description, accessibility services do not announce the icon. Any
 * description must come from the element that contains it.
 */
val OrderDetailsCopyIcon: @Composable () -> Unit
    get() = {
        Icon(
            imageVector = PromIcons.Default.Copy,
            contentDescription = null,
            modifier = Modifier.testTag("OrderDetailsContent/Icon2"),
            tint = PromTheme.colors.black.shade900
        )
    }
