/*
 * Immutable snapshot of the client form that the reducer copies on each message. Its defaults
 * describe an empty create screen with clientId 0, no note and PhoneMask.PromPhoneMask selected.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

data class ClientEditState(
    val clientId: Long = 0L,
    val isLoading: Boolean = false,
    val screenType: ScreenType = ScreenType.CREATE,
    val firstNameFieldState: FieldState = FieldState(),
    val lastNameFieldState: FieldState = FieldState(),
    val phoneFieldState: FieldState = FieldState(),
    val emailFieldState: FieldState = FieldState(),
    val phoneMask: PhoneMask = PhoneMask.PromPhoneMask,
    val note: String? = null
)
