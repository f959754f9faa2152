/*
 * Holds the chat-authorization flag, which starts as true until someone sets it.
 */
package com.zenrotia.di.core

import kotlinx.coroutines.flow.MutableStateFlow

class ChatAuthStatusImpl : ChatAuthStatus {
    override val authStatus: MutableStateFlow<Boolean> = MutableStateFlow(true)
}
