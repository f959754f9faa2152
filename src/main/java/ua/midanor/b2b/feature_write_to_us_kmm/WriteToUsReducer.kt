/*
 * Builds the next screen state for each store result message by copying the current state and
 * changing only the fields that the message carries, so every other field keeps its earlier value.
 */
package ua.midanor.b2b.feature_write_to_us_kmm

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreResult
import ua.midanor.b2b.feature_write_to_us_kmm.mvi.WriteToUsStoreState

class WriteToUsReducer : Reducer<WriteToUsStoreState, WriteToUsStoreResult> {
    /**
     * Runs as an extension on the current state, so each copy below starts from that state and
     * returns a new instance rather than changing it in place.
     */
    override fun WriteToUsStoreState.reduce(
        msg: WriteToUsStoreResult
    ): WriteToUsStoreState {
        // The when has no else branch, so every result type must be handled here. Choosing a new
        // subject clears any earlier subject-details choice to null so that it cannot outlive its
        // parent subject, and it also makes the message text field visible.
        return when (msg) {
            is WriteToUsStoreResult.Loading -> copy(
                isLoading = msg.isLoading,
                isContentVisible = msg.isContentVisible
            )
            is WriteToUsStoreResult.FieldsUploaded -> copy(fieldTypes = msg.fieldTypes)
            is WriteToUsStoreResult.SubjectFieldSelected -> copy(
                selectSubjectField = msg.item,
                selectSubjectDetailsField = null,
                isShowSubjectDetailsField = msg.isSubjectDetailsVisible,
                isTextFieldVisible = true
            )
            is WriteToUsStoreResult.SubjectDetailsFieldSelected -> copy(
                selectSubjectDetailsField = msg.item
            )
            is WriteToUsStoreResult.EnableSendButton -> copy(
                isSendEnable = msg.isEnable
            )
            is WriteToUsStoreResult.MessageTextChanged -> copy(
                messageText = msg.text
            )
        }
    }
}
