package com.zenrotia.feature.chat.dependencies.di

import com.zenrotia.di.core.ChatAuthStatus
import com.zenrotia.feature.chat.dependencies.MessagingAuthorizationStateChangedImpl
import com.zenrotia.feature.chat.dependencies.providers.MessagingAuthorizationTokenProvider
import org.koin.dsl.module
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2c.feature.chat.AuthorizationStateChanged
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

/**
 * How the chat learns about the seller's session: the sign-in state follows the app's
 * ChatAuthStatus, and the chat token is the stored access token.
 */
val chatAuthModule = module {
    factory<AuthorizationStateChanged> { MessagingAuthorizationStateChangedImpl(get<ChatAuthStatus>()) }
    factory<AuthorizationTokenProvider> { MessagingAuthorizationTokenProvider(get<CompanySettingsRepository>()) }
}
