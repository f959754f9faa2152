/*
 * Provides one app-wide SharedPreferences singleton, the private "prom_flags" file opened from the
 * Android context Koin was started with.
 */
package com.zenrotia.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedPrefModule = module {
    single<SharedPreferences> {
        androidContext().getSharedPreferences("prom_flags", Context.MODE_PRIVATE)
    }
}
