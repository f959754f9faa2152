/*
 * Registers WriteToUsViewModel with Koin, taking its one constructor argument from the container.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import ua.midanor.b2b.feature_write_to_us_kmm.WriteToUsViewModel

internal fun Module.nativeDependencies() {
    viewModel { WriteToUsViewModel(get()) }
}
