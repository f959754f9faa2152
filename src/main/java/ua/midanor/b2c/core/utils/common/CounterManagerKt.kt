package ua.midanor.b2c.core.utils.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Re-emits every value, then runs the action once the upstream flow has completed
internal fun <T> Flow<T>.doAfterLast(action: suspend () -> Unit): Flow<T> = flow {
  collect { value ->
    emit(value)
  }
  // Skipped when upstream throws or collection is cancelled before completing.
  action.invoke()
}
