/*
 * Holds three composable lambdas that draw PromIconWithCounter with the same Shield icon and
 * counts of 0, 3 and 10, so only the counter differs between them.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.runtime.Composable
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Shield

@Suppress("ObjectPropertyName", "MemberVisibilityCanBePrivate")
object `ComposableSingletons$PromIconWithCounterKt` {
    internal var lambda_1: @Composable (() -> Unit) = @Composable {
        PromIconWithCounter(imageVector = PromIcons.Default.Shield, counter = 0)
    }

    internal var lambda_2: @Composable (() -> Unit) = @Composable {
        PromIconWithCounter(imageVector = PromIcons.Default.Shield, counter = 3)
    }

    internal var lambda_3: @Composable (() -> Unit) = @Composable {
        // 10 is the first two-digit count here, beside the zero and single-digit cases above.
        PromIconWithCounter(imageVector = PromIcons.Default.Shield, counter = 10)
    }
}
