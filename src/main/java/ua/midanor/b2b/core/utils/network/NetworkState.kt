/*
 * Holds the three results of checkNetworkState. NOT_PING means a transport exists but the TCP
 * probe failed, and NOT_CONNECT means no usable transport was found.
 */
package ua.midanor.b2b.core.utils.network

enum class NetworkState {
    AVAILABLE,
    NOT_CONNECT,
    NOT_PING
}
