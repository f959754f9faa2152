/*
 * Adds the tariffs feature's Android view models to a Koin module; each wraps a store resolved
 * from the same container, so both stores must be registered there.
 */
package ua.midanor.b2b.feature_tariffs_kmm.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature_tariffs_kmm.main.TariffsViewModel
import ua.midanor.b2b.feature_tariffs_kmm.main.mvi.TariffStore
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffStore
import ua.midanor.b2b.feature_tariffs_kmm.other.OtherTariffViewModel
import ua.midanor.b2b.feature_tariffs_kmm.other.presentation.OtherTariffPayload

fun Module.nativeDependencies() {

    // This store is resolved with no parameters, unlike the one below.
    viewModel { TariffsViewModel(get<TariffStore>()) }

    // The payload is forwarded to the store as its creation parameter
    viewModel { (payload: OtherTariffPayload) ->
        OtherTariffViewModel(get<OtherTariffStore> { parametersOf(payload) })
    }
}
