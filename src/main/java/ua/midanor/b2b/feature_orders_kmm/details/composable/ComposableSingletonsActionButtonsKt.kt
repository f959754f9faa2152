/*
 * Keeps one reusable composable lambda that renders ActionButtons for a preview, typed as a
 * function of a Composer and an Int.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

// Preview content for the action buttons.
object `ComposableSingletons$ActionButtonsKt` {
  internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1709680757, false, @Composable {
      // The three flags are passed as false, true, false, and the last argument is a lambda that
      // does nothing.
      ActionButtons(
      Modifier.testTag("Preview_ActionButtons/ActionButtons"),
      false,
      true,
      false,
      {}
    )
  }) as Function2<Composer, Int, Unit>
}
