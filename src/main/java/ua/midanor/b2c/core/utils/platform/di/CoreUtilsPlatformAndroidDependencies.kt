/*
 * Registers the Android implementations of the platform services in a Koin module as factories, so
 * each injection builds a new instance.
 */
package ua.midanor.b2c.core.utils.platform.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import ua.midanor.b2c.core.utils.platform.CookieGenerator
import ua.midanor.b2c.core.utils.platform.CookieGeneratorImpl
import ua.midanor.b2c.core.utils.platform.DeviceIdProvider
import ua.midanor.b2c.core.utils.platform.DeviceIdProviderImpl
import ua.midanor.b2c.core.utils.platform.settings.Settings
import ua.midanor.b2c.core.utils.platform.time.TimeZoneProvider

public fun Module.nativeDependencies() {
    // Needs Settings bound elsewhere in the graph, and an Android context from androidContext(),
    // which Koin must have been started with.
    factory<DeviceIdProvider> { DeviceIdProviderImpl(get<Settings>(), androidContext()) }
    factory { TimeZoneProvider() }
    factory<CookieGenerator> { CookieGeneratorImpl() }
}
