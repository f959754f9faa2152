/*
 * Provides the chat icon from the shared design icon set as a reusable composable. It is tinted
 * with the theme's primary black and has no content description.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Chat
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Unlike the copy and phone icons, this one wraps the vector in a painter that is remembered
 * across recompositions before drawing it.
 */
val OrderDetailsChatIcon: @Composable () -> Unit
    get() = {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Chat),
            contentDescription = null,
            modifier = Modifier.testTag("OrderDetailsContent/Icon5"),
            tint = PromTheme.colors.black.primary
        )
    }
