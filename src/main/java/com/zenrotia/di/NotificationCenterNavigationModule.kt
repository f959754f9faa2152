/*
 * Binds the NotificationsCenterRouter interface to NotificationsCenterRouterImpl as a Koin
 * singleton, so every injection shares one router instance.
 */
package com.zenrotia.di

import com.zenrotia.ui.notifications.navigation.NotificationsCenterRouterImpl
import org.koin.dsl.module
import ua.midanor.b2b.feature_notifications_center_kmm.navigation.NotificationsCenterRouter

val notificationsCenterNavigationModule = module {
    single<NotificationsCenterRouter> {
        NotificationsCenterRouterImpl()
    }
}
