/*
 * Deserializes the reply to an account deletion request: a success flag plus an optional error
 * message.
 */
package ua.midanor.b2b.feature.settings.source.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountResponse(
    @SerialName("success") val isSuccess: Boolean,
    val errors: WrongPasswordError?,
) {
    /**
     * Decoded from the errors object, whose one field is read from the current_password key.
     */
    @Serializable
    data class WrongPasswordError(
        @SerialName("current_password") val text: String,
    )
}
