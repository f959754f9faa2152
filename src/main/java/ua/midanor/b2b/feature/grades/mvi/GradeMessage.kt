/*
 * These are the state changes GradeExecutor dispatches to GradeReducer: the loading flag, the
 * loaded grades or a mapped error.
 */
package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature.grades.models.GradeDomain

sealed class GradeMessage {
    data class ShowLoading(val isLoading: Boolean) : GradeMessage()
    data class Display(val info: GradeDomain) : GradeMessage()
    data class ShowError(val error: DomainError) : GradeMessage()
}
