/*
 * Open base for the network errors: an IOException whose message is the optional reason unless a
 * subclass overrides it.
 */
package ua.midanor.b2c.core.exception.network

import java.io.IOException

open class NetworkException(
    open val reason: String? = null
) : IOException(reason)
