/*
 * Writes a fixed string into a state flow. Assigning a value equal to the current one emits
 * nothing.
 */
package ua.midanor.b2b.feature.clients.list.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateValuePublisher(
    private val stateInputFlow: MutableStateFlow<String>,
    private val stateValue: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        stateInputFlow.value = stateValue
    }
}
