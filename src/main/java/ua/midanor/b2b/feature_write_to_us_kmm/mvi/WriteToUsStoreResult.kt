/*
 * Closed set of changes, each carrying data for one part of the screen: loading flags, message
 * text, send-button state, loaded field types or chosen subjects.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mvi

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class WriteToUsStoreResult {

    data class Loading(
        var isLoading: Boolean,
        var isContentVisible: Boolean
    ) : WriteToUsStoreResult()

    data class MessageTextChanged(val text: String?): WriteToUsStoreResult()

    data class EnableSendButton(val isEnable: Boolean): WriteToUsStoreResult()

    data class FieldsUploaded(var fieldTypes: List<Type>?): WriteToUsStoreResult()

    /**
     * Besides the chosen subject, it tells whether the subject-details field should be shown.
     */
    data class SubjectFieldSelected(
        val item: Type,
        val isSubjectDetailsVisible: Boolean): WriteToUsStoreResult()

    data class SubjectDetailsFieldSelected(val item: Type): WriteToUsStoreResult()
}
