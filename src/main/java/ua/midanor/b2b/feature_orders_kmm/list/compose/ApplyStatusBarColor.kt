/*
 * Sets the orders list status bar: a dimmed translucent black with light icons while the tooltip
 * is shown, otherwise the caller's color.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.SystemUiController

import ua.midanor.b2b.feature_orders_kmm.list.mvi.OrdersListUIState

internal fun applyStatusBarColor(
    state: OrdersListUIState,
    systemUiController: SystemUiController,
    statusBarColor: Color,
    isDarkMode: Boolean,
) {
    if (state.isShowTooltip) {
        systemUiController.setStatusBarColor(
            color = Color.Black.copy(alpha = 0.2f),
            darkIcons = false,
        )
    } else {
        // Icons are dark only in light mode, so they stay readable against the theme's bar color.
        systemUiController.setStatusBarColor(
            color = statusBarColor,
            darkIcons = !isDarkMode,
        )
    }
}
