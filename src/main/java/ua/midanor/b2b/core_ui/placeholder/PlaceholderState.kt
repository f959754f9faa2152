/*
 * Three screen states: loading, content shown, or an error carrying its PromError.
 */
package ua.midanor.b2b.core_ui.placeholder

import ua.midanor.b2b.core_ui.errors.PromError

sealed class PlaceholderState {
    object Progress : PlaceholderState()
    object Content : PlaceholderState()
    class ErrorState(val error: PromError) : PlaceholderState()
}
