/*
 * Builds the Koin module for the network layer: one shared ParamsInterceptor, three named
 * RetrofitFactory singletons, a Retrofit for each factory and the API interfaces built on those.
 * Requesting an API interface resolves its Retrofit, which resolves its factory, which pulls in
 * the interceptor and an OkHttpClient.Builder. The qualifier strings link each layer to the next,
 * so a mismatched name fails when Koin resolves it.
 */
package com.zenrotia.di

import com.zenrotia.BuildConfig
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.data.network.api.ApiInterfaceEvoPay
import com.zenrotia.data.network.api.ApiInterfaceStatisticIO
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.data.network.interceptors.ParamsInterceptor
import com.zenrotia.data.network.retrofit.RetrofitFactory
import com.zenrotia.data.network.retrofit.RetrofitFactoryImpl
import com.zenrotia.data.network.retrofit.UnsafeOkHttpClientBuilderFactory
import com.zenrotia.utils.isTrunk
import com.zenrotia.utils.isValkyrie
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val retrofitModule = module {
    // Declared with single, so all three factories receive this same interceptor instance.
    single {
        ParamsInterceptor(
            companySettingsRepository = get(),
            languageCodeProvider = get()
        )
    }
    // Declared with factory rather than single, so each get() builds a new builder and no two
    // RetrofitFactory instances share one builder object.
    factory {
        if (isTrunk()
            || isValkyrie()
        ) {
            UnsafeOkHttpClientBuilderFactory.createOkHttpClientBuilder()
        } else {
            OkHttpClient.Builder()
        }

    }
    // The elvis fallback applies only when BuildConfig.SERVER_URL is null; otherwise all three
    // factories use the same base URL.
    single<RetrofitFactory>(named(DEFAULT)) {
        RetrofitFactoryImpl(
            baseUrl = BuildConfig.SERVER_URL ?: "https://cabinet.example",
            paramsInterceptor = get(),
            okHttpBuilder = get(),
        )
    }
    single<RetrofitFactory>(named(STATISTIC_IO)) {
        RetrofitFactoryImpl(
            baseUrl = BuildConfig.SERVER_URL ?: "https://metrics.example",
            paramsInterceptor = get(),
            okHttpBuilder = get(),
        )
    }
    single<RetrofitFactory>(named(DYNAMIC_DELIVERY)) {
        RetrofitFactoryImpl(
            baseUrl = BuildConfig.SERVER_URL ?: "https://shipping.example",
            paramsInterceptor = get(),
            okHttpBuilder = get(),
        )
    }
    // Each Retrofit is a singleton per qualifier, so createRetrofit runs once for each name.
    single(named(DEFAULT)) {
        get<RetrofitFactory>(named(DEFAULT)).createRetrofit()
    }
    single(named(STATISTIC_IO)) {
        get<RetrofitFactory>(named(STATISTIC_IO)).createRetrofit()
    }
    single(named(DYNAMIC_DELIVERY)) {
        get<RetrofitFactory>(named(DYNAMIC_DELIVERY)).createRetrofit()
    }
    // These API singles are unqualified; Koin tells them apart by interface type, and three share
    // the default Retrofit.
    single {
        get<Retrofit>(named(DEFAULT)).create(ApiInterface::class.java)
    }
    single {
        get<Retrofit>(named(DEFAULT)).create(ApiInterfaceEvoPay::class.java)
    }
    single {
        get<Retrofit>(named(DEFAULT)).create(ApiInterfaceUploadFiles::class.java)
    }
    single {
        get<Retrofit>(named(STATISTIC_IO)).create(ApiInterfaceStatisticIO::class.java)
    }
    single {
        get<Retrofit>(named(DYNAMIC_DELIVERY)).create(ApiInterfaceDelivery::class.java)
    }
}

private const val STATISTIC_IO = "statistic_io"
private const val DYNAMIC_DELIVERY = "dynamic_delivery"
/**
 * Public, unlike the other two qualifiers, so code outside this file can request the default-named
 * beans.
 */
const val DEFAULT = "default"
