/*
 * Holds two composable lambdas; the second renders the first, which shows ShopScreen, inside
 * PromTheme.
 */
package com.zenrotia.ui.shop

import androidx.compose.runtime.Composable
import com.zenrotia.ui.shop.composables.ShopScreen
import ua.midanor.b2c.core.design.theme.PromTheme

@Suppress("ktlint")
internal val `lambda-1`: @Composable () -> Unit = {
    ShopScreen()
}

@Suppress("ktlint")
internal val `lambda-2`: @Composable () -> Unit = {
    PromTheme {
        `lambda-1`()
    }
}
