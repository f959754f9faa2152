/*
 * Provides FirebaseSDK through a Koin factory, so each injection builds a new instance. Each new
 * instance is tagged with the company id, user id and package type from the stored company
 * settings.
 */
package ua.midanor.b2b.core_analytics_firebase.di

import org.koin.dsl.module

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core_analytics_firebase.constans.Param
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

val firebaseAnalyticsModule = module {
    factory<FirebaseSDK> {
        FirebaseSDK(get()).apply {
            // When companySettings() returns null, the tagging is skipped and the SDK is returned
            // with no user properties set.
            get<CompanySettingsRepository>().companySettings()?.let { companySettings ->
                setUserProperty(Param.COMPANY_ID, companySettings.companyId.toString())
                setUserProperty(Param.TOKEN, companySettings.userId.toString())
                setUserProperty(Param.PACKAGE,companySettings.companyPackageType.value)
            }
        }
    }
}
