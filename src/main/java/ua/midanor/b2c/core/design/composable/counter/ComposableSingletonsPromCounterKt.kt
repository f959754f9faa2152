/*
 * Holds eight composable lambdas, each calling PromCounter with fixed values: 9 and 10, 99 and
 * 100, and 999 and 1000 sit on either side of each digit-count step, and -1 and 0 cover negative
 * and zero input.
 */
package ua.midanor.b2c.core.design.composable.counter

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "MemberVisibilityCanBePrivate")
object `ComposableSingletons$PromCounterKt` {
    internal var lambda_1: @Composable (() -> Unit) = @Composable {
        PromCounter(9)
    }

    internal var lambda_2: @Composable (() -> Unit) = @Composable {
        PromCounter(10)
    }

    /**
     * This lambda and lambda_4 keep the second argument at 99 while the first goes from 99 to 100;
     * lambda_5 and lambda_6 repeat this at 999 and 1000.
     */
    internal var lambda_3: @Composable (() -> Unit) = @Composable {
        PromCounter(99, 99)
    }

    internal var lambda_4: @Composable (() -> Unit) = @Composable {
        PromCounter(100, 99)
    }

    internal var lambda_5: @Composable (() -> Unit) = @Composable {
        PromCounter(999, 999)
    }

    internal var lambda_6: @Composable (() -> Unit) = @Composable {
        PromCounter(1000, 999)
    }

    internal var lambda_7: @Composable (() -> Unit) = @Composable {
        PromCounter(-1)
    }

    internal var lambda_8: @Composable (() -> Unit) = @Composable {
        PromCounter(0)
    }
}
