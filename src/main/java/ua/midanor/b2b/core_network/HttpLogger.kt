/*
 * Forwards Ktor HTTP client log lines to Kermit as debug messages tagged HttpLogger.
 */
package ua.midanor.b2b.core_network

import co.touchlab.kermit.CommonWriter
import io.ktor.client.plugins.logging.Logger

class HttpLogger(
    private val kermit: CommonWriter
) : Logger {

    override fun log(message: String) {
        kermit.d(
            message = message,
            tag = "HttpLogger"
        )
    }
}
