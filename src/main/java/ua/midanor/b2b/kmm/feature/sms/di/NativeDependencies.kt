/*
 * Registers on a given Koin module how the SMS confirm view model is built.
 */
package ua.midanor.b2b.kmm.feature.sms.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import ua.midanor.b2b.kmm.feature.sms.SmsConfirmViewModel
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmStoreFactory
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload

fun Module.nativeDependencies() {
    // The payload must be passed as a parameter when the view model is requested, and the store
    // factory's create turns it into the store.
    viewModel { (payload: SmsConfirmPayload) ->
        SmsConfirmViewModel(get<SmsConfirmStoreFactory>().create(payload))
    }
}
