package ua.midanor.b2b.feature.grades.repository

import ua.midanor.b2b.feature.grades.models.GradeDomain

interface GradeRepository {
    /**
     * Throws the network failure instead of returning it; GradeExecutor's exception handler turns
     * it into an error state.
     */
    suspend fun getGrades(): GradeDomain
}
