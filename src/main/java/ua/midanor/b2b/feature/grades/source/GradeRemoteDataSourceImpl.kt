/*
 * Sends one GET to the grades endpoint through NetworkClient and returns the body, decoded as
 * GradeDTO, wrapped in Either.
 */
package ua.midanor.b2b.feature.grades.source

import io.ktor.client.call.body
import io.ktor.client.request.get
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.feature.grades.source.dto.GradeDTO

class GradeRemoteDataSourceImpl(
    private val client: NetworkClient,
) : GradeRemoteDataSource {

    override suspend fun getGrades(): Either<GradeDTO> = client.execute {
        get(GRADES_ENDPOINT).body()
    }

    companion object {
        private const val GRADES_ENDPOINT = "api/_/company/v1/grades"
    }
}
