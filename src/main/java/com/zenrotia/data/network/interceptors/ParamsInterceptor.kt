/*
 * Adds common headers to every outgoing request: language, user agent, content type and, when a
 * token is stored, a bearer Authorization header. The language and the token are read again on
 * each call, so a change takes effect on the next request without rebuilding the client.
 */
package com.zenrotia.data.network.interceptors

import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

/**
Интерцептор для всех запросов к серверу.<br></br>
Содержит основные параметры, такие как access_token и язык
 */
class ParamsInterceptor(
    private val companySettingsRepository: CompanySettingsRepository,
    private val languageCodeProvider: LanguageCodeProvider,
    private val contentType: String = CONTENT_TYPE_DEFAULT
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The Content-Type value is fixed per instance, so multipart and JSON traffic need
        // separate interceptor instances.
        val request = chain.request()
            .newBuilder()
            .addHeader(HEADER_LANGUAGE, languageCodeProvider.getCode())
            .addHeader(HEADER_USER_AGENT, "promCabinet-android/4.7.0/Android-${Build.VERSION.RELEASE}")
            .addHeader(HEADER_CONTENT_TYPE, contentType)
            .method(chain.request().method, chain.request().body)

        // When getAccessToken returns null, the request still goes out, just without an
        // Authorization header.
        companySettingsRepository.getAccessToken()?.let { accessToken ->
            request.addHeader(HEADER_AUTHORIZATION, "Bearer $accessToken")
        }
        return chain.proceed(request.build())
    }

    companion object {
        const val HEADER_LANGUAGE = "X-LANGUAGE"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val CONTENT_TYPE_MULTIPART = "multipart/form-data"
        const val CONTENT_TYPE_DEFAULT = "application/json; charset=utf-8"
    }
}
