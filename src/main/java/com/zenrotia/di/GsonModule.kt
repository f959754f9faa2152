/*
 * Shares one lenient Gson instance, which accepts some malformed JSON.
 */
package com.zenrotia.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import org.koin.dsl.module

val gsonModule = module {
    single {
        GsonBuilder().setLenient().create() as Gson
    }
}
