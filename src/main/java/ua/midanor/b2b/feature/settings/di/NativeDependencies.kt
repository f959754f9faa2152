/*
 * Registers the settings feature's view models and string provider in the Koin module that this
 * extension is called on.
 */
package ua.midanor.b2b.feature.settings.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.bind
import ua.midanor.b2b.feature.settings.delete_account.DeleteAccountViewModel
import ua.midanor.b2b.feature.settings.main.SettingsViewModel
import ua.midanor.b2b.feature.settings.phone.PhoneViewModel
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneStore
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload
import ua.midanor.b2b.feature.settings.strings.SettingsStringProvider
import ua.midanor.b2b.feature.settings.strings.SettingsStringProviderImpl

fun Module.nativeDependencies() {

    viewModelOf(::SettingsViewModel)
    viewModelOf(::DeleteAccountViewModel)

    // The payload must be passed when this view model is requested. It is forwarded to the
    // PhoneStore lookup, so the store is built for that payload.
    viewModel { (payload: PhonePayload) ->
        PhoneViewModel(
            get<PhoneStore> { parametersOf(payload) },
        )
    }

    // A new instance is created on each request, and it is resolved through the
    // SettingsStringProvider interface.
    factoryOf(::SettingsStringProviderImpl) bind SettingsStringProvider::class
}
