package ua.midanor.b2b.feature.grades.mvi

/**
 * What the grade screen shows; it starts with the progress.
 */
data class GradeUIState(
    val contentState: GradeContentUIState = GradeContentUIState.Progress,
)
