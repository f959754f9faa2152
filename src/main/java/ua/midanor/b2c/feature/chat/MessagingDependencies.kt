/*
 * Holds thirteen read-only properties, so a host supplies the whole set in one implementation.
 * They cover auth, texts, urls, network state, logging, analytics and MVIKotlin store creation.
 */
package ua.midanor.b2c.feature.chat

import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.CounterManager
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.analytics.ChatAnalytics
import ua.midanor.b2c.feature.chat.besida.NetworkConnectionMonitor
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider
import ua.midanor.b2c.feature.chat.besida.data.SpamBannerVisibilityProvider
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

/**
 * What the chat feature takes from the app that hosts it.
 */
interface MessagingDependencies {
    val authorizationTokenProvider: AuthorizationTokenProvider
    val localizationProvider: LocalizationProvider
    val besidaUrlProvider: BesidaUrlProvider
    val role: UserRole
    val networkReachability: NetworkReachability
    val counterManager: CounterManager
    /**
     * MVIKotlin StoreFactory that the host chooses for building stores.
     */
    val storeFactory: StoreFactory
    val analytics: ChatAnalytics
    val logger: Logger
    val networkConnectionMonitor: NetworkConnectionMonitor
    /**
     * Sign-in state flow; see AuthorizationStateChanged for what it emits.
     */
    val authorizationStateChanged: AuthorizationStateChanged
    val userAgent: ChatUserAgent
    val spamBannerVisibilityProvider: SpamBannerVisibilityProvider
}
