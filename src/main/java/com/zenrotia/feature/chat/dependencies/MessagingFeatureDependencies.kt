package com.zenrotia.feature.chat.dependencies

import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.CounterManager
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.AuthorizationStateChanged
import ua.midanor.b2c.feature.chat.ChatUserAgent
import ua.midanor.b2c.feature.chat.LocalizationProvider
import ua.midanor.b2c.feature.chat.MessagingPlaceholder
import ua.midanor.b2c.feature.chat.analytics.ChatAnalytics
import ua.midanor.b2c.feature.chat.besida.NetworkConnectionMonitor
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider
import ua.midanor.b2c.feature.chat.besida.data.SpamBannerVisibilityProvider
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.di.ChatRouter
import ua.midanor.b2c.feature.chat.di.MessagingAndroidDependencies
import ua.midanor.b2c.feature.chat.roomlist.di.RoomListScrollToTopController
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

/**
 * Holds what the chat feature needs from the app. Every member comes in through the constructor,
 * so this class builds nothing and adds no logic. Being internal, it can only be constructed
 * inside this module. Adding a member to MessagingAndroidDependencies means adding a constructor
 * parameter here and passing it at the construction site.
 */
internal class MessagingFeatureDependencies(
    override val authorizationTokenProvider: AuthorizationTokenProvider,
    override val localizationProvider: LocalizationProvider,
    override val besidaUrlProvider: BesidaUrlProvider,
    override val messagingPlaceholder: MessagingPlaceholder,
    override val chatRouter: ChatRouter,
    override val role: UserRole,
    override val networkReachability: NetworkReachability,
    override val counterManager: CounterManager,
    override val storeFactory: StoreFactory,
    override val analytics: ChatAnalytics,
    override val logger: Logger,
    override val networkConnectionMonitor: NetworkConnectionMonitor,
    override val authorizationStateChanged: AuthorizationStateChanged,
    override val roomListScrollToTopController: RoomListScrollToTopController,
    override val userAgent: ChatUserAgent,
    override val spamBannerVisibilityProvider: SpamBannerVisibilityProvider,
) : MessagingAndroidDependencies
