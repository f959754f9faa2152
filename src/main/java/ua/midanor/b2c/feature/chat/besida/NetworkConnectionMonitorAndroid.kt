/*
 * Turns Android network callbacks into a Boolean flow that is true while at least one
 * internet-capable network is available. Each collection registers its own callback, seeds the
 * current state and unregisters when closed.
 */
package ua.midanor.b2c.feature.chat.besida

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import ua.midanor.b2c.core.utils.platform.ioDispatcher

class NetworkConnectionMonitorAndroid(
    private val connectivityManager: ConnectivityManager?,
) : NetworkConnectionMonitor {

    private val onlineFlow: Flow<Boolean> = callbackFlow {
        val manager = connectivityManager
        // Without a manager the flow emits false once and completes.
        if (manager == null) {
            trySend(false)
            close()
            return@callbackFlow
        }

        // Tracks each network separately, so losing one of two networks still reports online.
        val activeNetworks = linkedSetOf<Network>()

        fun trySendState() {
            trySend(activeNetworks.isNotEmpty())
        }

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                activeNetworks.add(network)
                trySendState()
            }

            override fun onLost(network: Network) {
                activeNetworks.remove(network)
                trySendState()
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        manager.registerNetworkCallback(request, callback)
        // Sent after registering so the first value does not wait for a callback; a later
        // onAvailable may repeat true.
        trySend(manager.isCurrentlyConnected())

        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
        .flowOn(ioDispatcher)
        .conflate()

    override fun isOnline(): Flow<Boolean> {
        return onlineFlow
    }

    @Suppress("DEPRECATION")
    private fun ConnectivityManager.isCurrentlyConnected(): Boolean {
        // Checks only the default network, which is null when none is up.
        val activeNetwork = activeNetwork ?: return false
        val capabilities = getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
