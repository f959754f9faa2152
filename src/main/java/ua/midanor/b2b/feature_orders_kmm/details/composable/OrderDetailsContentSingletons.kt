package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint", "detekt")
internal object OrderDetailsContentSingletons {
  /**
   * JvmField exposes the value as a plain field, without a getter.
   */
  @kotlin.jvm.JvmField
  val lambda1: @Composable () -> Unit = OrderDetailsPhoneIcon

  @kotlin.jvm.JvmField
  val lambda2: @Composable () -> Unit = OrderDetailsCopyIcon

  @kotlin.jvm.JvmField
  val lambda3: @Composable () -> Unit = OrderDetailsChatIcon

  @kotlin.jvm.JvmField
  val lambda4: @Composable () -> Unit = @Composable { OrderDetailsContentLambda4() }

  @kotlin.jvm.JvmField
  val lambda5: @Composable () -> Unit = @Composable { OrderDetailsContentLambda5() }

  @kotlin.jvm.JvmField
  val lambda6: @Composable () -> Unit = @Composable { OrderDetailsContentLambda6() }

  @kotlin.jvm.JvmField
  val lambda7: @Composable () -> Unit = @Composable { OrderDetailsContentLambda7() }
}
