package ua.midanor.b2b.core_badge_counter.di

import org.koin.dsl.binds
import org.koin.dsl.module
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterImpl
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterNotifier
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterObserver
import ua.midanor.b2b.core_badge_counter.notification_center.NotificationCenterCounterProvider
import ua.midanor.b2b.core_badge_counter.notification_center.NotificationCenterCounterProviderImpl
import ua.midanor.b2b.core_badge_counter.shop.ShopBadgeCounterProvider
import ua.midanor.b2b.core_badge_counter.shop.ShopBadgeCounterProviderImpl

/**
 * Tab badges. The chats counter is one shared instance: the chat unread counter writes to it
 * (notifier) and the notification centre reads it (observer). The orders and notifications-list
 * counters are registered by their features.
 */
val badgeCounterModule = module {
    single { ChatsBadgeCounterImpl() } binds arrayOf(
        ChatsBadgeCounterNotifier::class,
        ChatsBadgeCounterObserver::class
    )
    single<NotificationCenterCounterProvider> {
        NotificationCenterCounterProviderImpl(
            notificationsListBadgeCounterProvider = get(),
            chatsBadgeCounterObserver = get()
        )
    }
    single<ShopBadgeCounterProvider> { ShopBadgeCounterProviderImpl(get(), get()) }
}
