/*
 * Provides four reusable composable lambdas for the orders list screen: two search icons, a plus
 * icon and a vertical spacer. Each is stored once as a value in an object, so every caller gets
 * the same lambda instance. The test tags let UI tests find each element by name.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag

import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Plus
import ua.midanor.b2c.core.design.icon.default_.Search
import ua.midanor.b2c.core.design.theme.PromTheme

object ComposableSingletonsOrdersListScreen {
    /**
     * Search icon padded horizontally by the theme's small spacing. No tint is given, so Icon
     * falls back to its default content color.
     */
    internal val lambda1: @Composable () -> Unit = @Composable {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Search),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = PromTheme.spaces.small)
                .testTag("OrdersListContent/Icon")
        )
    }

    /**
     * Same search glyph without padding, tinted with the theme's darkest black shade.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Search),
            contentDescription = null,
            modifier = Modifier.testTag("OrdersListContent/Icon3"),
            tint = PromTheme.colors.black.shade900
        )
    }

    /**
     * A null contentDescription marks these icons as decorative, so accessibility services skip
     * them.
     */
    internal val lambda3: @Composable () -> Unit = @Composable {
        Icon(
            painter = rememberVectorPainter(PromIcons.Default.Plus),
            contentDescription = null,
            modifier = Modifier.testTag("OrdersListContent/Icon4"),
            tint = PromTheme.colors.black.shade900
        )
    }

    /**
     * The LazyItemScope receiver lets this serve as a lazy list item, adding a gap as tall as the
     * theme's medium spacing.
     */
    internal val lambda4: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(
            Modifier
                .height(PromTheme.spaces.medium)
                .testTag("OrdersListContent/Spacer1")
        )
    }
}
