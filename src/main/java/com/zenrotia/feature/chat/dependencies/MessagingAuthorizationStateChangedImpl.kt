/*
 * Passes ChatAuthStatus's authorization flow to the chat library unchanged, as its stream of
 * signed-in state.
 */
package com.zenrotia.feature.chat.dependencies

import com.zenrotia.di.core.ChatAuthStatus
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2c.feature.chat.AuthorizationStateChanged

class MessagingAuthorizationStateChangedImpl(private val chatAuthStatus: ChatAuthStatus) :
    AuthorizationStateChanged {
    override fun authorizationState(): Flow<Boolean> = chatAuthStatus.authStatus
}
