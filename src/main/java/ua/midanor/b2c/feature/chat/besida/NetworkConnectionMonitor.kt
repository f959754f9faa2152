package ua.midanor.b2c.feature.chat.besida

import kotlinx.coroutines.flow.Flow

/**
 * Source of device connectivity state, passed to the chat connection.
 */
interface NetworkConnectionMonitor {

    /**
     * Не гарантирует что есть коннект до сервера чата.
     */
    fun isOnline(): Flow<Boolean>
}
