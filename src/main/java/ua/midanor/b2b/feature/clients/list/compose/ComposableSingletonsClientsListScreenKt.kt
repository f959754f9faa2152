/*
 * Holds four composable lambdas for the clients list screen as shared fields of one object, so
 * callers reuse the same instances. Two take a Composer and an Int and draw nothing, and the other
 * two are BoxScope content lambdas that show a loading shimmer or an empty-search message.
 */
package ua.midanor.b2b.feature.clients.list.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.core.compose.composables.placeholders.EmptySearchPlaceholder

internal object `ComposableSingletons$ClientsListScreenKt` {
    /**
     * Built with composableLambdaInstance under a fixed integer key, and its body ignores both
     * arguments.
     */
    var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-515707446, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-9257223 , false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>

    /**
     * The test tag string is the exact value a UI lookup by tag must match.
     */
    var lambda_3: @Composable BoxScope.() -> Unit = {
        ClientsListShimmerPlaceholder(
            modifier = Modifier.testTag("ClientsListScreen/ClientsListShimmerPlaceholder")
        )
    }

    /**
     * Takes full width inside the theme's xxLarge horizontal padding and passes only a localized
     * title.
     */
    var lambda_4: @Composable BoxScope.() -> Unit = {
        EmptySearchPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PromTheme.spaces.xxLarge)
                .testTag("ClientsListScreen/EmptySearchPlaceholder"),
            title = stringResource(R.string.clients_search_empty_list_title),
        )
    }
}
