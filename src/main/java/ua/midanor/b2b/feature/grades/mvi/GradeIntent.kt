/*
 * These are the user actions that GradeExecutor.executeIntent handles.
 */
package ua.midanor.b2b.feature.grades.mvi

sealed class GradeIntent {
    data object Retry : GradeIntent()
    data object LevelInfoClicked : GradeIntent()
    data object LevelGradationInfoClicked : GradeIntent()
    data object DeactivationCountInfoClicked : GradeIntent()
}
