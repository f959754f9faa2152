package com.zenrotia.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.zenrotia.BuildConfig
import com.zenrotia.di.core.ChatAuthStatus
import com.zenrotia.feature.chat.ChatUnreadCounterProxy
import com.zenrotia.ui.splash.SplashActivityLaunchArgumentsDelegate
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import ua.midanor.b2b.core.logout.LogOutService
import ua.midanor.b2b.core.utils.network.NetworkConnectionProvider
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature_tariffs_kmm.di.TariffRouter
import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider

/**
 * Applied to a Koin module to register app-wide definitions. Factory entries build a new instance
 * on every lookup, while single entries keep one instance per container.
 */
internal object GeneralModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory(definition = StatUrlProviderDefinition)
            factory(definition = BuildConfigProviderDefinition)
            factory(definition = NetworkConnectionProviderDefinition)
            factory(definition = StoreFactoryDefinition)
            // These three are singles, so every consumer shares one chat auth status, one
            // launch-arguments delegate and one unread counter.
            single(definition = ChatAuthStatusDefinition)
            single(definition = SplashActivityLaunchArgumentsDelegateDefinition)
            single(definition = ChatUnreadCounterProxyDefinition)
            factory(definition = LogOutServiceDefinition)
            factory(definition = TariffRouterDefinition)
        }
    }
}

private val BuildConfigProviderDefinition: Definition<BuildConfigProvider> = {
    BuildConfigProvider()
}

private val StatUrlProviderDefinition: Definition<StatUrlProvider> = {
    StatUrlProvider(BuildConfig.hostEbm)
}

/**
 * androidApplication() throws unless Koin was started with an Android context.
 */
private val NetworkConnectionProviderDefinition: Definition<NetworkConnectionProvider> = {
    NetworkConnectionProvider(androidApplication())
}

private val StoreFactoryDefinition: Definition<StoreFactory> = {
    DefaultStoreFactory()
}

private val ChatAuthStatusDefinition: Definition<ChatAuthStatus> = {
    ChatAuthStatus()
}

/**
 * Gets the container itself, so its dependencies are resolved inside the delegate rather than
 * checked here.
 */
private val SplashActivityLaunchArgumentsDelegateDefinition: Definition<SplashActivityLaunchArgumentsDelegate> = {
    SplashActivityLaunchArgumentsDelegate(getKoin())
}

private val ChatUnreadCounterProxyDefinition: Definition<ChatUnreadCounterProxy> = {
    ChatUnreadCounterProxy()
}

private val LogOutServiceDefinition: Definition<LogOutService> = {
    LogOutService(getKoin())
}

/**
 * TariffRouterImpl has no import, so it must live in this package.
 */
private val TariffRouterDefinition: Definition<TariffRouter> = {
    TariffRouterImpl()
}
