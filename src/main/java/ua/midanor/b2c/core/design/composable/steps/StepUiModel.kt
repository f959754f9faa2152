/*
 * Combines a step's type and required title with optional top and bottom subtitles.
 */
package ua.midanor.b2c.core.design.composable.steps

data class StepUiModel(
    val type: StepType,
    val topSubtitle: String?,
    val title: String,
    val bottomSubtitle: StepBottomSubtitle?,
)
