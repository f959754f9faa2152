/*
 * Asks whether any chats exist; callers need a coroutine.
 */
package ua.midanor.b2c.feature.chat

interface ChatsService {
    suspend fun hasChats(): Boolean
}
