/*
 * Bridges a GradeStore to the view model contract the screen uses: store states are mapped to UI
 * states, store labels are mapped to effects, and each incoming intent is passed to the store
 * unchanged.
 */
package ua.midanor.b2b.feature.grades

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature.grades.mvi.GradeEffect
import ua.midanor.b2b.feature.grades.mvi.GradeIntent
import ua.midanor.b2b.feature.grades.mvi.GradeStore
import ua.midanor.b2b.feature.grades.mvi.GradeUIState
import ua.midanor.b2b.feature.grades.mvi.toAction
import ua.midanor.b2b.feature.grades.mvi.toUIModel

class GradeViewModel(
    private val store: GradeStore
) : BaseViewModel<GradeIntent, GradeUIState, GradeEffect>() {
    override val viewState: Flow<GradeUIState> = store.states.map { it.toUIModel() }

    override val actions: Flow<GradeEffect> = store.labels.map { it.toAction() }

    override fun obtainEvent(event: GradeIntent) {
        // Intents go straight to the store with no filtering, and their results come back only
        // through viewState and actions.
        store.accept(event)
    }
}
