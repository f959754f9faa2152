/*
 * Builds an OkHttpClient with timeouts given in seconds, optional Sentry failure capture, caller
 * interceptors and build-type options. Sentry's interceptor is added before the caller's. OkHttp
 * runs application interceptors in the order they were added, so Sentry's sees the request first
 * and the response last.
 */
package ua.midanor.b2c.library.network.common.okhttp

import io.sentry.HttpStatusCodeRange
import io.sentry.okhttp.SentryOkHttpEventListener
import io.sentry.okhttp.SentryOkHttpInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkHttpFactory {

    fun create(
        connectTimeoutSeconds: Long = 60,
        readTimeoutSeconds: Long = 60,
        writeTimeoutSeconds: Long = 60,
        interceptors: List<Interceptor> = emptyList(),
        captureFailedRequests: Boolean = true,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
            .apply {
                // When this flag is false, neither the Sentry interceptor nor its event listener
                // is attached.
                if (captureFailedRequests) {
                    // Statuses 400 through 599 count as failures, so a 404 is captured and a 302
                    // is not.
                    addInterceptor(
                        SentryOkHttpInterceptor(
                            captureFailedRequests = true,
                            failedRequestStatusCodes = listOf(
                                HttpStatusCodeRange(
                                    400,
                                    599
                                )
                            )
                        )
                    )

                    eventListener(SentryOkHttpEventListener())
                }
                for (item in interceptors) {
                    addInterceptor(item)
                }
                // Called last, so any option it sets replaces one set above.
                applyBuildTypeSpecificOptions()
            }
            .build()
    }
}
