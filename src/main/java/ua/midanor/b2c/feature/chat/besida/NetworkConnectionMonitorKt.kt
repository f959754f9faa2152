package ua.midanor.b2c.feature.chat.besida

import kotlin.coroutines.cancellation.CancellationException

/**
 * Suspends until isOnline emits true, then returns normally.
 */
suspend fun NetworkConnectionMonitor.awaitNetworkConnection() {
    try {
        // Collection is aborted by throwing once the network becomes available
        isOnline().collect { isOnline -> if (isOnline) throw Exception("Abort collect exception") }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
    }
}
