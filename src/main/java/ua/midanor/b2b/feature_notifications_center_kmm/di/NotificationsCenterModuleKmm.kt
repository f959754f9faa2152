/*
 * Registers the notifications-center dependencies in a Koin module, with a single local data
 * source backing a single repository. The data source, repository, chat sorting provider and badge
 * counter are singletons. Store factories and processors are built anew on each lookup and resolve
 * their collaborators at that moment. Further definitions are added at the end through
 * nativeDependencies().
 */
package ua.midanor.b2b.feature_notifications_center_kmm.di

import org.koin.dsl.module
import ua.midanor.b2b.core_badge_counter.notifications.NotificationsListBadgeCounterProvider
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterStoreFactory
import ua.midanor.b2b.feature_notifications_center_kmm.chats.ChatsSortingModeProvider
import ua.midanor.b2b.feature_notifications_center_kmm.chats.ChatsSortingModeProviderImpl
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationCenterProcessor
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationCenterProcessorImpl
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationDeepLinkHandlerFactory
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationDeepLinkHandlerFactoryImpl
import ua.midanor.b2b.feature_notifications_center_kmm.core.viewed.MarkNotificationViewedProcessor
import ua.midanor.b2b.feature_notifications_center_kmm.core.viewed.MarkNotificationViewedProcessorImpl
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.counter.NotificationListCounterProviderImpl
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepositoryImpl
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.source.NotificationsLocalDataSource
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.source.NotificationsLocalDataSourceImpl

val notificationsCenterModuleKmm = module {

    // Declared as single, so every lookup of the repository shares one data source built from the
    // database and dispatcher provider that other modules supply.
    single<NotificationsLocalDataSource> {
        NotificationsLocalDataSourceImpl(
            database = get(),
            dispatcherProvider = get()
        )
    }

    single<NotificationsRepository> {
        NotificationsRepositoryImpl(
            localDataSource = get()
        )
    }

    single<ChatsSortingModeProvider> {
        ChatsSortingModeProviderImpl()
    }

    // As a factory, each injection gets a new store factory, and its eight collaborators are
    // resolved from the container when it is created.
    factory<NotificationsCenterStoreFactory> {
        NotificationsCenterStoreFactory(
            storeFactory = get(),
            repository = get(),
            sortingModeProvider = get(),
            dateFormatter = get(),
            buildConfigProvider = get(),
            updatesCounterProvider = get(),
            updatesCounterUpdater = get(),
            companySettings = get(),
        )
    }

    factory<NotificationDeepLinkHandlerFactory> {
        NotificationDeepLinkHandlerFactoryImpl(
            appScheme = get<BuildConfigProvider>().appScheme
        )
    }

    factory<NotificationCenterProcessor> {
        NotificationCenterProcessorImpl(
            handlers = get<NotificationDeepLinkHandlerFactory>().create(),
            notificationsRepository = get(),
            featureToggle = get(),
            dispatcherProvider = get()
        )
    }

    // Bound to the badge-counter interface from core_badge_counter, so code depending on that
    // interface gets this implementation as one shared instance.
    single<NotificationsListBadgeCounterProvider> {
        NotificationListCounterProviderImpl(
            repository = get(),
            settings = get(),
        )
    }

    factory<MarkNotificationViewedProcessor> {
        MarkNotificationViewedProcessorImpl(
            notificationsRepository = get(),
            dispatcherProvider = get()
        )
    }

    // Called inside the module block, so its definitions become part of this module.
    nativeDependencies()
}
