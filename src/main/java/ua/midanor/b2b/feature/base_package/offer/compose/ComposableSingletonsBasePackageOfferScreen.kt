/*
 * Holds a composable lambda with an empty body, which draws nothing.
 */
package ua.midanor.b2b.feature.base_package.offer.compose

import androidx.compose.runtime.Composable

private val `lambda-1` = @Composable {

}
