/*
 * Lists the actions the view can be asked to carry out: show an error, show a popup for either
 * subject field, open a URL or close the screen.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.view

import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class WriteToUsViewEffect {

    class ShowError(val error: DomainError) : WriteToUsViewEffect()

    class ShowSubjectFieldPopup(val items: List<Type>) : WriteToUsViewEffect()

    class ShowSubjectDetailsFieldPopup(val items: List<Type>) : WriteToUsViewEffect()

    class OpenUrl(val url: String) : WriteToUsViewEffect()

    /**
     * CloseScreen carries no data, so one shared object instance is enough.
     */
    object CloseScreen : WriteToUsViewEffect()

}
