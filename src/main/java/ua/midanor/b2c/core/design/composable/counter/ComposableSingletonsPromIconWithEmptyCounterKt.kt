/*
 * Holds one composable lambda that draws PromIconWithEmptyCounter with the Shield icon; because it
 * is an internal var, code in the module can replace it.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Shield

@Suppress("ObjectPropertyName", "MemberVisibilityCanBePrivate")
object `ComposableSingletons$PromIconWithEmptyCounterKt` {
    internal var lambda_1: @Composable (() -> Unit) = @Composable {
        PromIconWithEmptyCounter(imageVector = PromIcons.Default.Shield)
    }
}
