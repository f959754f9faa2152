/*
 * Applies messages to GradeState. Display clears both error and loading. ShowError keeps any
 * earlier info, so old data stays alongside the error.
 */
package ua.midanor.b2b.feature.grades.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class GradeReducer : Reducer<GradeState, GradeMessage> {
    override fun GradeState.reduce(msg: GradeMessage): GradeState = when (msg) {
        is GradeMessage.ShowLoading -> copy(isLoading = msg.isLoading)
        is GradeMessage.Display -> copy(isLoading = false, info = msg.info, error = null)
        is GradeMessage.ShowError -> copy(isLoading = false, error = msg.error)
    }
}
