/*
 * Network exception with an optional reason and no message override of its own.
 */
package ua.midanor.b2b.core_network.exceptions

class NoNetworkException(reason: String? = null) : NetworkException(reason)
