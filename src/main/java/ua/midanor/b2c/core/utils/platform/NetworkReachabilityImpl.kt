/*
 * Tracks whether any network is up and exposes it as isConnected. The flag is first set from the
 * active network's internet capability. The init block then registers a callback for every network
 * matching a default request. That callback keeps its own list of reported networks and resets the
 * flag on each onAvailable and onLost.
 */
package ua.midanor.b2c.core.utils.platform

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import ua.midanor.b2c.core.logger.LogLevel
import ua.midanor.b2c.core.logger.Logger

public class NetworkReachabilityImpl(
    private val connectivityManager: ConnectivityManager, private val logger: Logger,
) : NetworkReachability {

    /**
     * The initializer runs before the init block, so the flag is set before any callback can
     * change it.
     */
    override var isConnected: Boolean = getInitialConnectionStatus()
        private set

    private val callback: ConnectionStatusCallback

    init {
        callback = ConnectionStatusCallback()
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }

    private fun getInitialConnectionStatus(): Boolean {
        return try {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        } catch (e: SecurityException) {
            // On a SecurityException the flag starts false until a callback reports a network.
            logger.log(LogLevel.ERROR, "NetworkReachabilityImpl", error = e)
            false
        }
    }

    private inner class ConnectionStatusCallback : ConnectivityManager.NetworkCallback() {

        /**
         * Holds each network once; if A and B are listed and A is lost, B keeps the flag true.
         */
        private val activeNetworks = mutableListOf<Network>()

        override fun onLost(network: Network) {
            super.onLost(network)
            activeNetworks.removeAll { it == network }
            isConnected = activeNetworks.isNotEmpty()
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // A repeated onAvailable for a listed network adds nothing, so one onLost clears it.
            if (activeNetworks.isEmpty()) {
                activeNetworks.add(network)
            } else {
                for (activeNetwork in activeNetworks) {
                    if (activeNetwork == network) {
                        isConnected = activeNetworks.isNotEmpty()
                        return
                    }
                }
                activeNetworks.add(network)
            }
            isConnected = activeNetworks.isNotEmpty()
        }
    }
}
