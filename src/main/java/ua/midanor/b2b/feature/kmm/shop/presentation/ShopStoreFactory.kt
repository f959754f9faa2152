/*
 * Builds the shop screen's MVIKotlin store from injected dependencies. The store starts from a
 * default ShopState, and its bootstrapper dispatches ShowCurrentCompany right away. An executor
 * built from these dependencies handles that action and later intents, and ShopReducer applies the
 * executor's results to the state.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.usecase.SwitchCompanyUseCase
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter

class ShopStoreFactory(
    private val storeFactory: StoreFactory,
    private val companySettingsRepository: CompanySettingsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: BaseAnalytics,
    private val buildConfigProvider: BuildConfigProvider,
    private val shopStringProvider: ShopStringProvider,
    private val dateFormatter: DateFormatter,
    private val featureToggle: FeatureToggle,
    private val switchCompanyUseCase: SwitchCompanyUseCase
) {

    /**
     * Each call creates a new, independent store. The anonymous object delegates every Store
     * member to the instance built by storeFactory, so callers only see the ShopStore type.
     */
    fun create(): ShopStore = object : Store<ShopIntent, ShopState, ShopLabel> by storeFactory.create(
        name = "ShopStore",
        initialState = ShopState(),
        bootstrapper = SimpleBootstrapper(ShopAction.ShowCurrentCompany),
        executorFactory = {
            ShopExecutor(
                companySettingsRepository = companySettingsRepository,
                dispatcherProvider = dispatcherProvider,
                analytics = analytics,
                buildConfigProvider = buildConfigProvider,
                shopStringProvider = shopStringProvider,
                dateFormatter = dateFormatter,
                featureToggle = featureToggle,
                switchCompanyUseCase = switchCompanyUseCase
            )
        },
        reducer = ShopReducer()
    ) {}
}
