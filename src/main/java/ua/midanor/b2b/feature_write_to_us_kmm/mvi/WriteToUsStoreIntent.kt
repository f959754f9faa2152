/*
 * Inputs the store accepts from the view: choosing a subject and its details, editing the message,
 * opening the link, showing either pop-up, and sending.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mvi

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class WriteToUsStoreIntent {
    data class SubjectSelected(val item: Type): WriteToUsStoreIntent()
    data class SubjectDetailsSelected(val item: Type): WriteToUsStoreIntent()
    /**
     * The message text may be null.
     */
    data class MessageTextChanged(val message: String?): WriteToUsStoreIntent()
    object OpenUrl: WriteToUsStoreIntent()
    object ShowFirstFieldPopUp: WriteToUsStoreIntent()
    object ShowSecondFieldPopUp: WriteToUsStoreIntent()
    object Send: WriteToUsStoreIntent()
}
