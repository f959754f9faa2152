package com.zenrotia.data.network.retrofit

import android.annotation.SuppressLint
import okhttp3.OkHttpClient
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * OkHttp builder for the internal test hosts (trunk, valkyrie), whose certificates are not
 * trusted by the device: it accepts any certificate and any host name.
 */
object UnsafeOkHttpClientBuilderFactory {

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    fun createOkHttpClientBuilder(): OkHttpClient.Builder {
        val trustAllManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, arrayOf<TrustManager>(trustAllManager), java.security.SecureRandom())
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustAllManager)
            .hostnameVerifier { _, _ -> true }
    }
}
