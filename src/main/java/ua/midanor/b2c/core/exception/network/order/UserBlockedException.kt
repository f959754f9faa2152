/*
 * Data class, so equality and toString use reason and bannedBySystemLimit; reason overrides the
 * parent property and also becomes the message.
 */
package ua.midanor.b2c.core.exception.network.order

import ua.midanor.b2c.core.exception.network.NetworkException

data class UserBlockedException(
    override val reason: String? = null,
    val bannedBySystemLimit: Boolean
) : NetworkException(reason)
