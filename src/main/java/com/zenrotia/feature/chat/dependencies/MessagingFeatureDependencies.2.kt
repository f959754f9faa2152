package com.zenrotia.feature.chat.dependencies

import android.net.ConnectivityManager
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.zenrotia.feature.chat.dependencies.analytics.ChatAnalyticsImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2c.core.logger.Logger
import ua.midanor.b2c.core.utils.common.CounterManager
import ua.midanor.b2c.core.utils.platform.FileUriProvider
import ua.midanor.b2c.core.utils.platform.NetworkReachability
import ua.midanor.b2c.feature.chat.AuthorizationStateChanged
import ua.midanor.b2c.feature.chat.ChatUserAgent
import ua.midanor.b2c.feature.chat.LocalizationProvider
import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.MessagingPlaceholder
import ua.midanor.b2c.feature.chat.analytics.ChatAnalytics
import ua.midanor.b2c.feature.chat.besida.NetworkConnectionMonitor
import ua.midanor.b2c.feature.chat.besida.data.BesidaUrlProvider
import ua.midanor.b2c.feature.chat.besida.data.SpamBannerVisibilityProvider
import ua.midanor.b2c.feature.chat.besida.data.network.komora.KomoraApi
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.di.ChatRouter
import ua.midanor.b2c.feature.chat.di.MessagingAndroidDependencies
import ua.midanor.b2c.feature.chat.roomlist.di.RoomListScrollToTopController
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

/**
 * apply returns the receiver, so the module can be chained after this call.
 */
fun Module.applyChatRequiredDependencies() = apply {
    factory<ChatUserAgent> {
        ChatUserAgentImpl(
            device = get(),
            appVersion = get()
        )
    }

    // A factory, so the role is parsed again from the current user value on every injection rather
    // than fixed at first use.
    factory<UserRole> { UserRole.parse(get<UserRepository>().user.value) }

    single<NetworkClient>(named("komora_network_client")) {
        val keystoreProvider = get<KeystoreProvider>()

        // The port BuildConfig value is parsed with toInt, so a non-numeric value throws at first
        // resolution of this single, not at startup.
        NetworkClientFactory.create(
            scheme = BuildConfig.AUTHORIZATION_NETWORK_SCHEME,
            port = BuildConfig.AUTHORIZATION_NETWORK_PORT.toInt(),
            authority = BuildConfig.KOMORA_API_URL,
            httpInterceptors = listOf(
                RuntimeErrorInterceptor(errorMapper = KomoraErrorMapper()),
                RequestSigner(
                    tokenProvider = get<TokenProvider>(),
                    credentialsManager = get<CredentialsManager>(),
                    deviceIdProvider = get<DeviceIdProvider>()
                ),
            ),
            tokenValidator = TokenValidator(keystoreProvider),
        )
    }

    single { get<NetworkClient>(named("komora_network_client")).create<KomoraApi>() }

    factory<ChatRouter> { RouterFactory(appLogicRouterBuilder = get(), mainRouterBuilder = get()) }

    factory<FileUriProvider> { getLoantechFileUriProvider() }

    factory<MessagingPlaceholder> { MessagingPlaceholderRendererImpl() }

    factory<BesidaUrlProvider> { BesidaUrlProviderImpl() }

    factory<LocalizationProvider> { LocalizationProviderImpl() }

    factory<AuthorizationTokenProvider> { get<TokenProvider>() }

    singleOf(::ChatAnalyticsImpl) bind ChatAnalytics::class

    factory<AuthorizationStateChanged> { AuthorizationStateChangedBroadcastReceiver() }

    single<NetworkConnectionMonitor> {
        NetworkConnectionMonitorImpl(
            context = get<App>().applicationContext,
            connectivityManager = get()
        )
    }

    // Both ConnectivityManager consumers above resolve this one instance, which is taken from the
    // application context.
    single { get<App>().applicationContext.getSystemService(ConnectivityManager::class.java) }

    single<NetworkReachability> {
        NetworkReachabilityImpl(
            connectivityManager = get()
        )
    }

    factory<StoreFactory> { DefaultStoreFactory() }

    single<Logger> {
        LoggerImpl(
            analyticsTracker = get()
        )
    }

    factory<CounterManager> {
        CounterManager(
            context = get<App>().applicationContext,
            resourceProvider = get()
        )
    }

    factory<RoomListScrollToTopController> { RoomListScrollToTopControllerImpl() }

    factory<SpamBannerVisibilityProvider> { SpamBannerVisibilityProviderImpl() }

    // A factory bound to both interfaces: each lookup of either type gets a fresh instance, never
    // a shared one.
    factory { MessagingFeatureDependencies() } binds arrayOf(
        MessagingDependencies::class,
        MessagingAndroidDependencies::class
    )
}
