/*
 * Fetches the available report types and posts new reports through the shared NetworkClient, each
 * call wrapped in client.execute so its result comes back as an Either. The language code is read
 * from the provider on every request, not stored.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.data

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.feature_write_to_us_kmm.data.models.CreateReportRequest
import ua.midanor.b2b.feature_write_to_us_kmm.data.models.WriteUs
import ua.midanor.b2b.feature_write_to_us_kmm.domain.WriteUsRemoteDataSource

class WriteUsRemoteDataSourceImpl(
    private val client: NetworkClient,
    private val languageCodeProvider: LanguageCodeProvider
) : WriteUsRemoteDataSource {

    override suspend fun getFields(): Either<WriteUs> = client.execute {
        get(WRITE_US_ENDPOINT) {
            // The project value here matches the default project in CreateReportRequest.
            parameter("project", "cms_mobile")
            parameter("lang", languageCodeProvider.getCode())
        }.body()
    }

    override suspend fun createReport(requestBody: CreateReportRequest): Either<Any> = client.execute {
        // The code is appended to an endpoint that already ends in ?lang=, so the code en gives
        // /cms_reports/report?lang=en.
        post("$CREATE_REPORT_ENDPOINT${languageCodeProvider.getCode()}"){
            contentType(ContentType.Application.Json)
            setBody(requestBody)
        }.body()
    }

    companion object {
        private const val WRITE_US_ENDPOINT = "/cms_reports/report/types"
        private const val CREATE_REPORT_ENDPOINT = "/cms_reports/report?lang="
    }
}
