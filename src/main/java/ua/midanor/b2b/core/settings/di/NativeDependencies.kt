/*
 * Registers Koin bindings: one shared AndroidSettings built on the injected SharedPreferences, and
 * a new SensitiveDataStoreImpl on each request, each one wrapping that same Settings instance.
 */
package ua.midanor.b2b.core.settings.di

import android.content.SharedPreferences
import org.koin.core.module.Module
import ua.midanor.b2b.core.settings.data.SensitiveDataStoreImpl
import ua.midanor.b2b.core.settings.data.datastore.SensitiveDataStore
import ua.midanor.b2b.core.settings.data.settings.AndroidSettings
import ua.midanor.b2b.core.settings.data.settings.Settings

fun Module.nativeDependencies() {
    single<Settings> { AndroidSettings(get<SharedPreferences>()) }
    factory<SensitiveDataStore> { SensitiveDataStoreImpl(get<Settings>()) }
}
