/*
 * Provides the push-message handler through Koin, wiring in dispatchers, notification storage, the
 * notification-center processor and feature flags.
 */
package com.zenrotia.di

import com.zenrotia.push.CloudMassageHandler

import org.koin.dsl.module

import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_notifications_center_kmm.core.NotificationCenterProcessor
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

val fbModule = module {
    // A factory builds a new handler on every request, and resolution fails at that moment if any
    // of the four dependencies is missing from loaded modules.
    factory {
        CloudMassageHandler(
            get<DispatcherProvider>(),
            get<NotificationsRepository>(),
            get<NotificationCenterProcessor>(),
            get<FeatureToggle>(),
        )
    }
}
