/*
 * Answers the connectivity check by passing the stored Context to NetworkUtils. Each call can
 * block for up to the socket probe's timeout.
 */
package ua.midanor.b2b.core.utils.network

import android.content.Context

class NetworkConnectionProviderImpl(private val context: Context) : NetworkConnectionProvider {

    override fun isConnected(): Boolean {
        return NetworkUtils.isInternetConnectionExist(context)
    }
}
