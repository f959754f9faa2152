/*
 * Builds the settings MVIKotlin store by wiring the executor, the reducer and a bootstrapper
 * around repositories supplied once at construction.
 */
package ua.midanor.b2b.feature.settings.main.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.feature.settings.repository.SettingsRepository
import ua.midanor.b2b.feature.settings.strings.SettingsStringProvider

class SettingsFactory(
    private val storeFactory: StoreFactory,
    private val companySettingsRepository: CompanySettingsRepository,
    private val settingsRepository: SettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val settingsStringProvider: SettingsStringProvider,
) {
    /**
     * Each call creates a new store with its own executor; the returned object implements
     * SettingsStore by delegating every Store member to the instance built by storeFactory.
     */
    fun create(): SettingsStore {
        return object : SettingsStore,
            Store<SettingsIntent, SettingsState, SettingsLabel> by storeFactory.create(
                name = "SettingsStore",
                initialState = SettingsState(),
                bootstrapper = SimpleBootstrapper(SettingsAction.Init),
                executorFactory = {
                    SettingsExecutor(
                        companySettingsRepository,
                        settingsRepository,
                        appSettingsRepository,
                        settingsStringProvider,
                    )
                },
                reducer = SettingsReducer(),
            ) {}
    }
}
