/*
 * Adapts a PhoneStore to the BaseViewModel contract, so the screen reads state and one-off labels
 * as flows coming straight from the store and sends its events back into it.
 */
package ua.midanor.b2b.feature.settings.phone

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneIntent
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneLabel
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneState
import ua.midanor.b2b.feature.settings.phone.mvi.PhoneStore

class PhoneViewModel(
    private val store: PhoneStore,
) : BaseViewModel<PhoneIntent, PhoneState, PhoneLabel>() {

    override val viewState: Flow<PhoneState> = store.states
    override val actions: Flow<PhoneLabel> = store.labels

    /**
     * Nothing is filtered or mapped here; the store's executor decides what each intent does.
     */
    override fun obtainEvent(event: PhoneIntent) {
        store.accept(event)
    }
}
