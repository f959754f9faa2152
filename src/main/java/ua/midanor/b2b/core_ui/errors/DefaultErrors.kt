/*
 * Fixed set of error screens, each supplying an illustration drawable and title and description
 * string resources through PromError. As data objects they compare by identity and print their own
 * names. NoDataError and UnknownError use the same icon and texts, so screens can tell them apart
 * only by type. InternalError shares their icon but has its own texts.
 */
package ua.midanor.b2b.core_ui.errors

import ua.midanor.b2b.core_ui.R

sealed class DefaultErrors: PromError {
    data object NoInternetError: DefaultErrors() {
        override val iconId = R.drawable.ill_connection_lost
        override val title = R.string.default_error_no_internet_connection_title_text
        override val description = R.string.default_error_no_internet_connection_description_text
    }
    data object InternalServerError: DefaultErrors() {
        override val iconId = R.drawable.ill_server_error
        override val title = R.string.default_error_internal_server_title_text
        override val description = R.string.default_error_internal_server_description_text
    }
    data object InternalError: DefaultErrors() {
        override val iconId = R.drawable.ill_something_wrong
        override val title = R.string.default_error_internal_title_text
        override val description = R.string.default_error_internal_description_text
    }
    data object NoDataError: DefaultErrors() {
        override val iconId = R.drawable.ill_something_wrong
        override val title = R.string.default_error_something_went_wrong_text
        override val description = R.string.default_empty_text
    }
    data object UnknownError: DefaultErrors() {
        override val iconId = R.drawable.ill_something_wrong
        override val title = R.string.default_error_something_went_wrong_text
        override val description = R.string.default_empty_text
    }
}
