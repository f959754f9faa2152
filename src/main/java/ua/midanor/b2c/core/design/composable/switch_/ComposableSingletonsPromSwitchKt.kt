/*
 * Holds two composable lambdas that each draw a disabled PromSwitch with a no-op change handler,
 * one checked and one unchecked. @JvmField exposes each as a plain field created once with the
 * object.
 */
package ua.midanor.b2c.core.design.composable.switch_

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsPromSwitchKt {
    @JvmField
    val lambda_1 = composableLambdaInstance(
        -235939105,
        false,
        @Composable {
            PromSwitch(checked = true, onCheckedChange = {}, enabled = false)
        }
    )
    @JvmField
    val lambda_2 = composableLambdaInstance(
        -1271473160,
        false,
        @Composable {
            PromSwitch(checked = false, onCheckedChange = {}, enabled = false)
        }
    )
}
