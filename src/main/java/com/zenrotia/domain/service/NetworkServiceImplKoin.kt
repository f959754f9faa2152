package com.zenrotia.domain.service

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity check used by the interactors before each request.
 */
class NetworkServiceImplKoin(private val context: Context) {

    /**
     * True when there is an active network that is connected.
     */
    fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetworkInfo = cm?.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
