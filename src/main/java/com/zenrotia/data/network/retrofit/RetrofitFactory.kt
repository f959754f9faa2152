package com.zenrotia.data.network.retrofit

import retrofit2.Retrofit

/**
 * Builds the Retrofit instance of one API host.
 */
interface RetrofitFactory {
    fun createRetrofit(): Retrofit
}
