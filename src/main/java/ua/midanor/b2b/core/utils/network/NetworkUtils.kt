/*
 * Decides connectivity in two steps. The first asks whether the active network reports a Wi-Fi,
 * cellular or Ethernet transport. The second asks whether a TCP connection to a fixed host and
 * port completes within the timeout. checkNetworkState maps the two results to a NetworkState,
 * while isInternetConnectionExist returns true only when both steps pass. The probe blocks the
 * calling thread.
 */
package ua.midanor.b2b.core.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import ua.midanor.b2b.core.extensions.logError

private const val HOST = "8.8.8.8"
private const val PORT = 53
/**
 * Connect timeout in milliseconds, passed to Socket.connect.
 */
private const val TIMEOUT = 300

object NetworkUtils {
    fun checkNetworkState(context: Context): NetworkState {
        val networkAvailable = isNetworkAvailable(context)
        // Both checks run on every call, so the socket probe runs even when no transport exists.
        val internetAvailable = isInternetAvailable()

        return when {
            networkAvailable && internetAvailable -> NetworkState.AVAILABLE
            // Example: Wi-Fi is active but the connect times out after 300 ms, so the result is
            // NOT_PING. With no active network the result is NOT_CONNECT, whatever the probe
            // returned.
            networkAvailable && !internetAvailable -> NetworkState.NOT_PING
            else -> NetworkState.NOT_CONNECT
        }
    }

    /**
     * A null Context gives false without any probe.
     */
    fun isInternetConnectionExist(context: Context?): Boolean {
        return if(context == null) {
            false
        }else {
            // && short-circuits, so the probe runs only after a transport is found.
            isNetworkAvailable(context) && isInternetAvailable()
        }
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as unavailable.
        val activeNetwork =
            connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        // Any transport other than these three gives false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    // Checks real Internet access by opening a TCP connection to a public DNS server
    private fun isInternetAvailable(): Boolean {
        return try {
            // use closes the socket whether connect succeeds or throws.
            Socket().use { socket ->
                socket.connect(InetSocketAddress(HOST, PORT), TIMEOUT)
            }
            true
        } catch (e: IOException) {
            e.logError()
            false
        }
    }

}
