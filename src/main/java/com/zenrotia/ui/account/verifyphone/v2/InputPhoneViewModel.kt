/*
 * Adapts a phone-verification MVIKotlin store to BaseViewModel. The store is built from the
 * factory with the initial phone, its states and labels are exposed as flows, view intents are
 * forwarded to accept, and the store is disposed when the ViewModel is cleared.
 */
package com.zenrotia.ui.account.verifyphone.v2

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneIntent
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneLabel
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneState
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneStore
import ua.midanor.b2b.kmm.feature.store.VerifyPhoneStoreFactory

class InputPhoneViewModel(verifyPhoneStoreFactory: VerifyPhoneStoreFactory, initialPhone: String = "") :
    BaseViewModel<VerifyPhoneIntent, VerifyPhoneState, VerifyPhoneLabel>() {

    val store: VerifyPhoneStore = verifyPhoneStoreFactory.create(initialPhone)

    /**
     * Upstream state emissions run on the Default dispatcher; labels are not moved.
     */
    override val viewState: Flow<VerifyPhoneState> = store.states
        .flowOn(Dispatchers.Default)

    override val actions: Flow<VerifyPhoneLabel> = store.labels

    override fun obtainEvent(event: VerifyPhoneIntent) = store.accept(event)

    override fun onCleared() {
        // Disposing stops the store before the base cleanup runs.
        store.dispose()
        super.onCleared()
    }
}
