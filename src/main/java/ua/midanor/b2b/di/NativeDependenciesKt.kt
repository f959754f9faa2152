/*
 * Registers a single SqlDelightDriverFactory, so Koin must already be able to provide an Android
 * Context.
 */
package ua.midanor.b2b.di

import android.content.Context
import org.koin.core.module.Module
import ua.midanor.b2b.data.database.SqlDelightDriverFactory

fun Module.nativeDependencies() {
    single { SqlDelightDriverFactory(get<Context>()) }
}
