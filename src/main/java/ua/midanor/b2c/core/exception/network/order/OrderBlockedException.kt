/*
 * Network error for a blocked order, marked by isFingerprint, with an optional reason as its
 * message.
 */
package ua.midanor.b2c.core.exception.network.order

import ua.midanor.b2c.core.exception.network.NetworkException

class OrderBlockedException(val isFingerprint: Boolean, reason: String? = null) : NetworkException(reason)
