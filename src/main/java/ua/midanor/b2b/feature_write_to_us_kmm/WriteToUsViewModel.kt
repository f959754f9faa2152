/*
 * Connects the screen to the store. View events become store intents and go into the store, while
 * store states and labels come back out through mappers as view states and view effects.
 */
package ua.midanor.b2b.feature_write_to_us_kmm

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapStoreLabelsToViewEffects
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapStoreStateToViewState
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapViewEventToStoreIntent
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStore
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewEffect
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewEvent
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteToUsViewState

class WriteToUsViewModel(
    private val store: WriteToUsStore
) : BaseViewModel<WriteToUsViewEvent, WriteToUsViewState, WriteToUsViewEffect>() {

    /**
     * Each state the store emits is converted by the mapper, so the view only ever receives the
     * view-state type.
     */
    override val viewState: Flow<WriteToUsViewState> = store.states.map { mapStoreStateToViewState(it) }

    /**
     * Each store label becomes exactly one view effect.
     */
    override val actions: Flow<WriteToUsViewEffect> = store.labels.map { mapStoreLabelsToViewEffects(it) }

    override fun obtainEvent(event: WriteToUsViewEvent) {
        // Each view event is turned into a single intent before the store receives it.
        store.accept(mapViewEventToStoreIntent(event))
    }
}
