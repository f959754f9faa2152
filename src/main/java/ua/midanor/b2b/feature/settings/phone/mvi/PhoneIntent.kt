/*
 * Lists the user events that the phone settings screen sends into its store.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

sealed class PhoneIntent {
    data object OnBackClicked : PhoneIntent()
    data object OnSaveClicked : PhoneIntent()
    data class UpdatePhone(val phone: String) : PhoneIntent()
}
