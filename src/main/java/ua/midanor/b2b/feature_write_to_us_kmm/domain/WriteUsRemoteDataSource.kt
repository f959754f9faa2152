/*
 * Suspending contract that fetches the form's fields and submits a report request, returning each
 * result wrapped in Either.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.domain

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.feature_write_to_us_kmm.data.models.CreateReportRequest
import ua.midanor.b2b.feature_write_to_us_kmm.data.models.WriteUs

interface WriteUsRemoteDataSource {
    suspend fun getFields(): Either<WriteUs>
    suspend fun createReport(requestBody: CreateReportRequest): Either<*>
}
