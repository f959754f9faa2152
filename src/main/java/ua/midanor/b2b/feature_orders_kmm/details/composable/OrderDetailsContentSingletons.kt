/*
 * Holds seven composable lambdas as static fields, so the same instances are reused instead of
 * being created on each access.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint", "detekt")
internal object OrderDetailsContentSingletons {
  /**
   * The first three fields reference existing composable values directly; the last four wrap a
   * call in a new lambda.
   */
  @kotlin.jvm.JvmField
  val lambda1: @Composable () -> Unit = OrderDetailsPhoneIcon

  @kotlin.jvm.JvmField
  val lambda2: @Composable () -> Unit = OrderDetailsCopyIcon

  @kotlin.jvm.JvmField
  val lambda3: @Composable () -> Unit = OrderDetailsChatIcon

  @kotlin.jvm.JvmField
  val lambda4: @Composable () -> Unit = @Composable { OrderDetailsRightArrowIcon() }

  @kotlin.jvm.JvmField
  val lambda5: @Composable () -> Unit = @Composable { OrderDetailsHistoryIcon() }

  @kotlin.jvm.JvmField
  val lambda6: @Composable () -> Unit = @Composable { OrderDetailsHistoryArrowIcon() }

  @kotlin.jvm.JvmField
  val lambda7: @Composable () -> Unit = @Composable { OrderDetailsContentPreview() }
}
