/*
 * Keeps one static lambda that renders PricePositionPreview, reused on every access.
 */
package ua.midanor.b2b.feature_orders_kmm.details.composable

import androidx.compose.runtime.Composable

@Suppress("ktlint", "detekt")
internal object PricePositionSingletons {
  @kotlin.jvm.JvmField
  val lambda1: @Composable () -> Unit = @Composable { PricePositionPreview() }
}
