/*
 * Koin definition wiring LogOutServiceImpl with the notifications repository, the company and app
 * settings repositories, and the feature toggle, each resolved from the scope. Named arguments
 * keep each dependency tied to its own parameter, whatever the constructor order.
 */
package com.zenrotia.di

import com.zenrotia.utils.service.LogOutServiceImpl
import org.koin.core.definition.Definition
import ua.midanor.b2b.core.logout.LogOutService
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

internal val LogOutServiceDefinition: Definition<LogOutService> = {
    LogOutServiceImpl(
        notificationsRepository = get<NotificationsRepository>(),
        companySettingsRepository = get<CompanySettingsRepository>(),
        appSettingsRepository = get<AppSettingsRepository>(),
        featureToggle = get<FeatureToggle>()
    )
}
