/*
 * Keeps two cached composable lambdas for the client orders list screen, one for the title and one
 * for the loading body. The first takes no receiver and shows the localized list title on a single
 * line. The second runs inside a BoxScope and renders ClientOrdersListShimmerPlaceholder. Both use
 * test tags starting with ClientOrdersListScreen/ so UI tests can find these nodes.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Singleton composable lambdas used by the client orders list screen.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$ClientOrdersListScreenKt` {
    internal val lambda_1: @Composable (() -> Unit) =
        composableLambdaInstance(
            976377016,
            false,
            @Composable
            fun() {
                // stringResource resolves the title for the current locale, and maxLines = 1 keeps
                // a long translation to one line.
                Text(
                    text = stringResource(ua.midanor.b2b.feature_orders_kmm.R.string.client_orders_list_title),
                    modifier = Modifier.testTag("ClientOrdersListScreen/Text"),
                    style = PromTheme.typography.h2,
                    color = PromTheme.colors.black.primary,
                    maxLines = 1,
                )
            },
        ) as @Composable (() -> Unit)

    internal val lambda_2: @Composable (BoxScope.() -> Unit) =
        composableLambdaInstance(
            1710107822,
            false,
            @Composable
            fun BoxScope.() {
                // The modifier passed here adds only the test tag, and the placeholder then
                // applies its own fillMaxSize, background and padding on top of it.
                ClientOrdersListShimmerPlaceholder(Modifier.testTag("ClientOrdersListScreen/ClientOrdersListShimmerPlaceholder"))
            },
        ) as @Composable (BoxScope.() -> Unit)
}
