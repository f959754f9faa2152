/*
 * Holds one composable lambda that passes StepsComposable four mock steps, one from each
 * create*StepMock function, in the order passed, active, error, future.
 */
package ua.midanor.b2c.core.design.composable.steps

import androidx.compose.runtime.Composable

object StepsComposableSingletons {
    /**
     * region: Steps Previews
     */

    internal val lambda_1 = @Composable {
        StepsComposable(
            stepUiModels = listOf(
                createPassedStepMock(),
                createActiveStepMock(),
                createErrorStepMock(),
                createFutureStepMock()
            )
        )
    }
}
