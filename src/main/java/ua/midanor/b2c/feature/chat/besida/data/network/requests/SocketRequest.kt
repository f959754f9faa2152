/*
 * Sealed base for socket request payloads; each instance draws its own random requestId when
 * constructed.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.requests

import kotlinx.serialization.Serializable
import kotlin.math.abs
import kotlin.random.Random

@Serializable
sealed class SocketRequest {
    val requestId: Int = abs(Random.nextInt())

    abstract val requestMethod: String
}
