package ua.midanor.b2b.feature_orders_kmm.cancellation.steps.reasons_list

import androidx.compose.runtime.Composable
import ua.midanor.b2b.feature_orders_kmm.cancellation.reasons_list.mvi.OrderCancelReasonsState

/**
 * Single shared instance, so this lambda is created once and reused on every composition.
 */
internal object ComposableSingletonsReasonsListStepKt {
  // Reasons list rendered with a default state and a no-op intent handler
  internal val lambda_1: @Composable () -> Unit = {
    ReasonsListContent(OrderCancelReasonsState(), { })
  }
}
