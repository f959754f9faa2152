/*
 * Models grade content as one of three states: loading, a PromError failure, or loaded
 * GradeUIModel data.
 */
package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.core_ui.errors.PromError

sealed class GradeContentUIState {
    data object Progress : GradeContentUIState()
    data class Error(val error: PromError) : GradeContentUIState()
    data class Content(val data: GradeUIModel) : GradeContentUIState()
}
