package ua.midanor.b2c.feature.chat

/**
 * User agent string sent with chat messages and contexts.
 */
interface ChatUserAgent {
    fun getAgent(): String
}
