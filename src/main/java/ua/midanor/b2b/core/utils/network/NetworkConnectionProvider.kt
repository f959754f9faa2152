/*
 * Offers a yes-or-no connectivity check that takes no Context argument.
 */
package ua.midanor.b2b.core.utils.network

interface NetworkConnectionProvider {
    fun isConnected(): Boolean
}
