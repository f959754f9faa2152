/*
 * Screen state that starts with no loading, an empty phone and an empty error.
 */
package ua.midanor.b2b.kmm.feature.store

data class VerifyPhoneState(
    val isLoading: Boolean = false,
    val phone: String = "",
    val errorMessage: String = "",
)
