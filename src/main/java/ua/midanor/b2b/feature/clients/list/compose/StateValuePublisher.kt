package ua.midanor.b2b.feature.clients.list.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

private class StateValuePublisher(
    private val stateInputFlow: MutableStateFlow<Any>,
    private val stateValue: Any
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope is unused, and assigning a value equal to the current one emits nothing.
        stateInputFlow.value = stateValue
    }
}
