/*
 * Builds password-entry stores with MVIKotlin, wiring the executor, reducer and an Init
 * bootstrapper around a shared StoreFactory and repositories.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.feature_authorization_kmm.domain.AuthRepository

class InputPasswordFactory(
    private val storeFactory: StoreFactory,
    private val authRepository: AuthRepository,
    private val companySettingsRepository: CompanySettingsRepository,
    private val analytics: BaseAnalytics
) {

    /**
     * Each call creates a separate store with its own executor, starting from a state that holds
     * the given login; the anonymous object gets all Store behaviour by delegation to the created
     * store.
     */
    fun create(login: String): InputPasswordStore =
        object : InputPasswordStore,
            Store<InputPasswordIntent, InputPasswordState, InputPasswordLabel> by storeFactory.create(
                name = "InputPasswordStore",
                initialState = InputPasswordState(login = login),
                bootstrapper = SimpleBootstrapper(InputPasswordAction.Init),
                executorFactory = {
                    InputPasswordExecutor(
                        authRepository = authRepository,
                        companySettingsRepository = companySettingsRepository,
                        analytics = analytics
                    )
                },
                reducer = InputPasswordReducer()
            ) {}
}
