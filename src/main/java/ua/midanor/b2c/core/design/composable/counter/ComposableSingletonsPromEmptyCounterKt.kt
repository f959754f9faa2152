/*
 * Holds one internal, reassignable composable lambda that calls PromEmptyCounter with no
 * arguments, so callers reuse one shared instance.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "MemberVisibilityCanBePrivate")
object `ComposableSingletons$PromEmptyCounterKt` {
    internal var lambda_1: @Composable (() -> Unit) = @Composable {
        PromEmptyCounter()
    }
}
