/*
 * Builds a PhoneStore for a given payload by wrapping a store made by the injected StoreFactory.
 * The payload becomes the initial state, and the bootstrapper sends Init when the store starts.
 * PhoneExecutor handles the intents, and PhoneReducer applies the messages.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload

internal class PhoneFactory(
    private val storeFactory: StoreFactory,
    private val buildConfigProvider: BuildConfigProvider,
) {

    fun create(payload: PhonePayload): PhoneStore {
        // The anonymous object delegates every Store member to the created store, which lets it be
        // returned as a PhoneStore.
        return object :
            PhoneStore,
            Store<PhoneIntent, PhoneState, PhoneLabel> by storeFactory.create(
                name = "PhoneStore",
                initialState = PhoneState(payload = payload),
                bootstrapper = SimpleBootstrapper(PhoneAction.Init),
                executorFactory = { PhoneExecutor(buildConfigProvider) },
                reducer = PhoneReducer(),
            ) {

        }
    }
}
