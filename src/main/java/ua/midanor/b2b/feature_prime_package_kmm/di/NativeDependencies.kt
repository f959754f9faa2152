/*
 * Registers PrimePackageViewModel as a Koin factory, so each lookup builds a new instance around
 * the resolved store.
 */
package ua.midanor.b2b.feature_prime_package_kmm.di

import org.koin.core.module.Module
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageViewModel

fun Module.nativeDependencies() {
    factory {
        PrimePackageViewModel(
            store = get()
        )
    }
}
