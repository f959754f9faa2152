package ua.midanor.b2b.core_badge_counter.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.needsPayerVerification
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle

/**
 * The count of the shop screen's notification block: 1 while it holds the payer-verification
 * notice (the rule ShopExecutor shows it by), else null, which hides the dot.
 */
class ShopBadgeCounterProviderImpl(
    companySettingsRepository: CompanySettingsRepository,
    featureToggle: FeatureToggle,
) : ShopBadgeCounterProvider {
    override val badgeCounter: Flow<Int?> = companySettingsRepository.observeSettings().map { settings ->
        1.takeIf { settings?.needsPayerVerification(featureToggle.isEnabled(FeatureFlag.AndroidPackages)) == true }
    }
}
