/*
 * Holds one composable lambda whose body is empty, so it draws nothing.
 */
package ua.midanor.b2b.feature.password.recovery.selector.composable

import androidx.compose.runtime.Composable

object ComposableSingletonsCompanyListScreenKt {
  // Empty composable content
  internal var lambda_1: @Composable () -> Unit = {
   }
}
