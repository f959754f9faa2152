/*
 * Lets holders share one writable chat-authorization flag that they can both observe and change.
 */
package com.zenrotia.di.core

import kotlinx.coroutines.flow.MutableStateFlow

interface ChatAuthStatus {
    val authStatus: MutableStateFlow<Boolean>
}
