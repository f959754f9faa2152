/*
 * Holds seven composable lambdas that each render StepComposable once with fixed sample data. The
 * first three build a StepUiModel inline, and the last four take their model from the
 * create*StepMock functions. Only the last passes isLastStep as true.
 */
package ua.midanor.b2c.core.design.composable.steps

import androidx.compose.runtime.Composable

object StepComposableSingletons {
    /**
     * region: Step Previews
     */

    internal val lambda_1 = @Composable {
        // A PASSED step whose bottom subtitle is not highlighted.
        StepComposable(
            uiModel = StepUiModel(
                type = StepType.PASSED,
                topSubtitle = "Адреса відправника",
                title = "Оформлено",
                bottomSubtitle = StepBottomSubtitle(
                    text = "14.07.2023   14:06",
                    highlight = false
                )
            ),
            isLastStep = false
        )
    }

    internal val lambda_2 = @Composable {
        // Has the same top subtitle and title as lambda_1, but with type ACTIVE and highlight set
        // to true.
        StepComposable(
            uiModel = StepUiModel(
                type = StepType.ACTIVE,
                topSubtitle = "Адреса відправника",
                title = "Оформлено",
                bottomSubtitle = StepBottomSubtitle(
                    text = "Орієнтовний час повернення коштів 1-3 дні",
                    highlight = true
                )
            ),
            isLastStep = false
        )
    }

    internal val lambda_3 = @Composable {
        // Sets bottomSubtitle to null to cover a model without a bottom subtitle, using a longer
        // title string.
        StepComposable(
            uiModel = StepUiModel(
                type = StepType.PASSED,
                topSubtitle = "Адреса відправника",
                title = "Київ, №14, вул. Тельмана 21",
                bottomSubtitle = null
            ),
            isLastStep = false
        )
    }

    internal val lambda_4 = @Composable {
        // Lambdas 4 to 7 reuse the same mock factories that StepsComposableSingletons combines
        // into one list.
        StepComposable(uiModel = createPassedStepMock(), isLastStep = false)
    }

    internal val lambda_5 = @Composable {
        StepComposable(uiModel = createActiveStepMock(), isLastStep = false)
    }

    internal val lambda_6 = @Composable {
        StepComposable(uiModel = createErrorStepMock(), isLastStep = false)
    }

    internal val lambda_7 = @Composable {
        // This is the only lambda here that passes isLastStep = true.
        StepComposable(uiModel = createFutureStepMock(), isLastStep = true)
    }

    /**
     * endregion: Step Previews
     */
}
