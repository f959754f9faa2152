/*
 * Base for view models that take events and emit view-state and action flows.
 */
package ua.midanor.b2b.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

abstract class BaseViewModel<E, VS, A> : ViewModel() {
    abstract val viewState: Flow<VS>
    abstract val actions: Flow<A>
    abstract fun obtainEvent(event: E)
}
