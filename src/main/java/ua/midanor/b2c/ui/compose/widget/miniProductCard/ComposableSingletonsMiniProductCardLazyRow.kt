/*
 * Holds one composable lambda rendering MiniProductCardLazyRow from mock models.
 */
package ua.midanor.b2c.ui.compose.widget.miniProductCard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@org.jetbrains.annotations.ApiStatus.Internal
object ComposableSingletonsMiniProductCardLazyRow {
/**
 * Passes 16.dp horizontal padding and a null click handler.
 */
@kotlin.jvm.JvmField
val lambda1: @Composable () -> Unit = { MiniProductCardLazyRow(uiModels = createMiniProductCardsMock(), contentPadding = PaddingValues(horizontal = 16.dp), onProductClick = null) }

}
