package ua.midanor.b2b.feature.grades.source

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature.grades.source.dto.GradeDTO

/**
 * Loads the company's grade: its segment, the segment schema, thresholds and deactivations.
 */
interface GradeRemoteDataSource {
    suspend fun getGrades(): Either<GradeDTO>
}
