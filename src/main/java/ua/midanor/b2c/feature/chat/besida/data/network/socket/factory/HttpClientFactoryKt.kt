/*
 * Declares a module-visible constant interval of 10,000 at package level.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.socket.factory

internal const val PING_INTERVAL = 10_000L
