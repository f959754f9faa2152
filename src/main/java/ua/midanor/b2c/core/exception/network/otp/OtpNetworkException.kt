/*
 * Sealed base for Otp network errors that carry a message; its one shown subtype reports an Otp
 * already sent.
 */
package ua.midanor.b2c.core.exception.network.otp

import ua.midanor.b2c.core.exception.network.NetworkException

sealed class OtpNetworkException(
    override val message: String,
) : NetworkException() {

    class OtpAlreadySentException(
        override val message: String,
    ) : OtpNetworkException(message)
}
