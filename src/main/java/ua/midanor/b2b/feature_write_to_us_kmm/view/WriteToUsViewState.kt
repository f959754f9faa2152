/*
 * Holds the flags and display texts the screen renders.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.view

data class WriteToUsViewState(
    val isLoading: Boolean,
    val isContentVisible: Boolean,
    val isSecondFieldVisible: Boolean,
    val subjectFieldText: String?,
    val subjectDetailsFieldText: String?,
    val messageText: String?,
    val isShowMessageValidationError: Boolean = false,
    val isSendEnable: Boolean,
    val isTextFieldVisible: Boolean,
)
