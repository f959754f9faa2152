/*
 * Registers Koin singletons: a Firebase-backed RemoteConfig, and a FeatureToggle assembled from
 * it, stored settings and build flags.
 */
package ua.midanor.b2b.core_feature_flags.di

import org.koin.dsl.module
import ua.midanor.b2b.core_feature_flags.FirebaseRemoteConfigImpl
import ua.midanor.b2b.core_feature_flags.RemoteConfig
import ua.midanor.b2b.core_feature_flags.implementation.FeatureToggleFactory
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider

val flagsModule = module {
    single<RemoteConfig> { FirebaseRemoteConfigImpl() }
    // Built once, so the set of flag behaviours is fixed by the build flags when it is first
    // resolved.
    single<FeatureToggle> {
        FeatureToggleFactory.create(
            firebaseRemoteConfig = get(),
            settingsStorage = get(),
            isDebug = get<BuildConfigProvider>().isDebug,
            isValkyrie = get<BuildConfigProvider>().isValkyrie,
        )
    }
}
