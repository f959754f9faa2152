/*
 * Builds OkHttp clients: a general one with configurable timeouts and interceptors, and one for
 * web sockets with keep-alive pings and modern TLS only.
 */
package ua.midanor.b2b.core_network

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object OkHttpFactory {
    fun create(
        connectTimeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS,
        readTimeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS,
        writeTimeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS,
        interceptors: List<Interceptor> = emptyList()
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                this.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                this.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                this.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                // Interceptors are added in list order, so the first one sees the request first
                // and the response last.
                interceptors.forEach { addInterceptor(it) }
            }
            .build()
    }


    fun createWebSocketConfiguration(): OkHttpClient {
        return OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
            .build()
    }

    /**
     * Used for all three timeouts unless the caller passes its own values.
     */
    private const val DEFAULT_TIMEOUT_SECONDS = 60L
}
