/*
 * Holds the store's screen state as an immutable data class, covering loading, the subject
 * selections and the typed message.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mvi

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

/**
 * Every property has a default, so calling WriteToUsStoreState() with no arguments gives a state
 * that is not loading and has nothing selected.
 */
data class WriteToUsStoreState(
    val isLoading: Boolean = false,
    val isContentVisible: Boolean = false,
    val fieldTypes: List<Type>? = null,
    val selectSubjectField: Type? = null,
    val selectSubjectDetailsField: Type? = null,
    val isShowSubjectDetailsField: Boolean = false,
    val messageText: String? = null,
    val isSendEnable: Boolean = false,
    val isTextFieldVisible: Boolean = false,
)
