/*
 * Adapts an MVIKotlin SmsConfirmStore to BaseViewModel. UI intents go straight into the store, its
 * states become viewState, and its labels become actions.
 */
package ua.midanor.b2b.kmm.feature.sms

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmIntent
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmLabel
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmState
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmStore

class SmsConfirmViewModel(
    private val store: SmsConfirmStore
) : BaseViewModel<SmsConfirmIntent, SmsConfirmState, SmsConfirmLabel>() {

    /**
     * flowOn moves upstream state collection onto Dispatchers.Default; actions keep the
     * collector's context.
     */
    override val viewState: Flow<SmsConfirmState> = store.states
        .flowOn(Dispatchers.Default)

    override val actions: Flow<SmsConfirmLabel> = store.labels

    override fun obtainEvent(event: SmsConfirmIntent) {
        // Passes the intent unchanged, so all handling lives in the store.
        store.accept(event)
    }
}
