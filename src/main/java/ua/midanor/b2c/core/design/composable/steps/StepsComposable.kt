/*
 * Renders step models top to bottom in a start-aligned column, passing each one to StepComposable
 * along with whether it is the final entry. The preview shows one passed, one active and one
 * future step.
 */
package ua.midanor.b2c.core.design.composable.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ua.midanor.b2c.core.design.annotation.ThemedPreviews
import ua.midanor.b2c.core.design.preview.PreviewContainer

@Composable
fun StepsComposable(
    stepUiModels: List<StepUiModel>,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Only the entry at lastIndex is marked last. For three models that is index 2. An empty
        // list draws an empty column, because lastIndex is -1 and the loop never runs.
        stepUiModels.forEachIndexed { index, step ->
            val isLast = index == stepUiModels.lastIndex
            StepComposable(
                uiModel = step,
                isLastStep = isLast
            )
        }
    }
}

@ThemedPreviews
@Composable
private fun StepComposableColumnPreview() {
    PreviewContainer {
        // The future step gets a long title so the preview shows that state with overlong text.
        StepsComposable(
            stepUiModels = listOf(
                StepUiModel(type = StepType.PASSED, topSubtitle = null, title = "Step 1", bottomSubtitle = null),
                StepUiModel(type = StepType.ACTIVE, topSubtitle = null, title = "Step 2", bottomSubtitle = null),
                StepUiModel(
                    type = StepType.FUTURE,
                    topSubtitle = null,
                    title = "Long title that should ellipsize on disabled step",
                    bottomSubtitle = null,
                )
            )
        )
    }
}
