/*
 * Fetches the grade DTO, throws if the Either holds a failure, and otherwise maps the DTO to
 * GradeDomain.
 */
package ua.midanor.b2b.feature.grades.repository

import ua.midanor.b2b.core_kmm.getOrThrow
import ua.midanor.b2b.feature.grades.mapper.toDomain
import ua.midanor.b2b.feature.grades.models.GradeDomain
import ua.midanor.b2b.feature.grades.source.GradeRemoteDataSource

class GradeRepositoryImpl(
    private val remoteDataSource: GradeRemoteDataSource,
) : GradeRepository {

    override suspend fun getGrades(): GradeDomain = remoteDataSource.getGrades().getOrThrow().toDomain()
}
