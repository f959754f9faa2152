package ua.midanor.b2b.feature.grades.mvi

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature.grades.models.GradeDomain

/**
 * info stays null until the first grade is loaded; error holds the last failure.
 */
data class GradeState(
    val isLoading: Boolean = false,
    val info: GradeDomain? = null,
    val error: DomainError? = null,
)
