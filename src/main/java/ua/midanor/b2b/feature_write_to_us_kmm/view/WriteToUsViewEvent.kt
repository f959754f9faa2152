/*
 * Lists the user inputs the view can report: clicks on send, on either subject field or on the
 * URL, picks from a popup, and message text changes.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.view

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class WriteToUsViewEvent {

    object SendClick : WriteToUsViewEvent()

    object OnSubjectFieldClicked: WriteToUsViewEvent()

    object OnSubjectDetailsFieldClicked: WriteToUsViewEvent()

    object UrlClick: WriteToUsViewEvent()

    /**
     * The text may be null.
     */
    data class OnTextChanged(val text: String?) : WriteToUsViewEvent()

    data class OnSubjectFieldItemClicked(val item: Type): WriteToUsViewEvent()

    data class OnSubjectDetailsItemClicked(val item: Type): WriteToUsViewEvent()
}
