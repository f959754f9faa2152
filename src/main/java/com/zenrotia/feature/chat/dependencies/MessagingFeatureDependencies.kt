/*
 * Registers in a Koin module the objects the chat library needs, then bundles them into one
 * MessagingFeatureDependencies. The last factory fills every field with get(), so each binding
 * must resolve when that object is requested. That includes AuthorizationTokenProvider and
 * AuthorizationStateChanged, which this module does not declare. Singles such as the Komora
 * client, KomoraApi, analytics, logger and connectivity objects are shared for the module's
 * lifetime. Factories build a fresh instance on every request.
 */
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
import android.net.ConnectivityManager
import android.os.Build
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.zenrotia.BuildConfig
import com.zenrotia.feature.chat.dependencies.analytics.ChatAnalyticsImpl
import com.zenrotia.feature.chat.dependencies.providers.MessagingAuthorizationTokenProvider
import com.zenrotia.feature.chat.dependencies.providers.SpamBannerVisibilityProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2c.core.utils.platform.FileUriProvider
import ua.midanor.b2c.core.utils.platform.NetworkReachabilityImpl
import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.besida.NetworkConnectionMonitorAndroid
import ua.midanor.b2c.feature.chat.besida.data.network.komora.KomoraApi
import ua.midanor.b2c.feature.chat.di.KOMORA_NETWORK_CLIENT

/**
 * Plain holder: each constructor value is only exposed as the matching
 * MessagingAndroidDependencies property, with no logic of its own.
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

/**
 * apply returns the same Module after adding the definitions, so the call can be chained in a
 * module declaration.
 */
fun Module.applyChatRequiredDependencies() = apply {
    // A factory, so the OS release and app version name are read again on each resolution. The
    // device text is "Android " followed by the release string.
    factory<ChatUserAgent> {
        ChatUserAgentImpl(
            device = "Android ${Build.VERSION.RELEASE}",
            appVersion = BuildConfig.VERSION_NAME
        )
    }

    // The seller app always talks to buyers as the company side.
    factory<UserRole> { UserRole.COMPANY }

    // The KOMORA_NETWORK_CLIENT qualifier separates this client from any unqualified NetworkClient
    // binding. `it` forwards the caller's parameters to the definition helper.
    single<NetworkClient>(named(KOMORA_NETWORK_CLIENT)) { KomoraNetworkClientDefinition(this, it) }

    single<KomoraApi> { KomoraApiDefinition(this, it) }

    factory<ChatRouter> { ChatRouterDefinition(this, it) }

    factory<FileUriProvider> { FileUriProviderDefinition(this, it) }

    factory<MessagingPlaceholder> { MessagingPlaceholderDefinition(this, it) }

    factory<BesidaUrlProvider> { BesidaUrlProviderDefinition(this, it) }

    factory<LocalizationProvider> { LocalizationProviderDefinition(this, it) }

    // singleOf fills ChatAnalyticsImpl's constructor through get(), and bind also exposes the same
    // single as ChatAnalytics.
    singleOf(::ChatAnalyticsImpl) bind ChatAnalytics::class

    // Uses the ConnectivityManager single declared below. Koin resolves definitions when
    // requested, so their order in this block does not matter.
    single<NetworkConnectionMonitor> {
        NetworkConnectionMonitorAndroid(
            connectivityManager = get()
        )
    }

    // Shared by the connection monitor and reachability. It needs androidContext() to have been
    // set when Koin started, or resolving it throws.
    single { androidContext().getSystemService(ConnectivityManager::class.java) }

    // Needs both the ConnectivityManager single and the Logger single declared below.
    single<NetworkReachability> {
        NetworkReachabilityImpl(
            connectivityManager = get(),
            logger = get()
        )
    }

    // A factory, so each consumer gets its own DefaultStoreFactory instance.
    factory<StoreFactory> { DefaultStoreFactory() }

    single<Logger> {
        LoggerImpl()
    }

    // Each resolution creates a new CounterManager with its own scope on the main dispatcher. The
    // SupervisorJob keeps one failing child coroutine from cancelling its siblings.
    factory<CounterManager> {
        CounterManager(
            coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        )
    }

    factory<RoomListScrollToTopController> { RoomListScrollToTopControllerImpl() }

    factory<SpamBannerVisibilityProvider> { SpamBannerVisibilityProviderImpl(get()) }

    // Bound under both interfaces, so requesting either MessagingDependencies or
    // MessagingAndroidDependencies builds a new object from the same bindings.
    factory {
        MessagingFeatureDependencies(
            authorizationTokenProvider = get(),
            localizationProvider = get(),
            besidaUrlProvider = get(),
            messagingPlaceholder = get(),
            chatRouter = get(),
            role = get(),
            networkReachability = get(),
            counterManager = get(),
            storeFactory = get(),
            analytics = get(),
            logger = get(),
            networkConnectionMonitor = get(),
            authorizationStateChanged = get(),
            roomListScrollToTopController = get(),
            userAgent = get(),
            spamBannerVisibilityProvider = get(),
        )
    } binds arrayOf(
        MessagingDependencies::class,
        MessagingAndroidDependencies::class
    )
}
