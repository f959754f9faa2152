/*
 * Builds the Retrofit instance: it attaches ParamsInterceptor and the timeouts to the supplied
 * OkHttp builder, then pairs the built client with Gson parsing and an RxJava2 adapter for Single
 * and Observable return types.
 */
package com.zenrotia.data.network.retrofit

import com.zenrotia.data.network.interceptors.ParamsInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactoryImpl(
    private val baseUrl: String,
    private val paramsInterceptor: ParamsInterceptor,
    private val connectionTime: Long = 60L,
    private val readTime: Long = 60L,
    private val writeTime: Long = 60L,
    private val okHttpBuilder: OkHttpClient.Builder,
) : RetrofitFactory {

    override fun createRetrofit(): Retrofit {
        // Logging interceptor is configured but not attached to the client
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // The injected builder is changed in place, so the caller's builder keeps these settings,
        // and each call to createRetrofit adds the interceptor to it once more. All three timeouts
        // are in seconds, with a default of 60.
        okHttpBuilder.addInterceptor(paramsInterceptor)
            .connectTimeout(connectionTime, TimeUnit.SECONDS)
            .writeTimeout(writeTime, TimeUnit.SECONDS)
            .readTimeout(readTime, TimeUnit.SECONDS)
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpBuilder.build())
            .build()
    }
}
