/*
 * Holds two cached composable lambdas meant to be passed as lazy-list item content. One draws the
 * placeholder date header, and the other draws one placeholder order row for an index. Each is
 * built once by composableLambdaInstance and then cast back to its function type, so callers can
 * pass it directly.
 */
package ua.midanor.b2b.feature_orders_kmm.client_orders_list.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ua.midanor.b2b.feature_orders_kmm.list.compose.ShimmerDateHeader
import ua.midanor.b2b.feature_orders_kmm.list.compose.ShimmerOrderItem

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ClientOrdersListContentKt` {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
      -2078445778,
      false,
      @Composable
      fun LazyItemScope.() {
        ShimmerDateHeader()
      },
  ) as @Composable LazyItemScope.() -> Unit

  internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = composableLambdaInstance(
      -1378975291,
      false,
      @Composable
      fun LazyItemScope.(index: Int) {
        // Only index 0 passes true, the same as the first row in
        // ClientOrdersListShimmerPlaceholder.
        ShimmerOrderItem(index == 0)
      },
  ) as @Composable LazyItemScope.(Int) -> Unit
}
