/*
 * Holds two shared composable lambdas that render nothing, reused as fixed instances.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.runtime.Composable

object ComposableSingletonsOrderItem {
    internal val lambda1: @Composable () -> Unit = @Composable {
    }

    internal val lambda2: @Composable () -> Unit = @Composable {
    }
}
