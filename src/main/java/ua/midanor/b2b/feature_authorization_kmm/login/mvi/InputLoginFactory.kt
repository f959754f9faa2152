/*
 * Builds the login store from a store factory. The factory gets a fresh initial state, a
 * bootstrapper that fires Init, the reducer, and an executor wired with the injected dependencies.
 * Each executor comes from the factory lambda, while the dependencies are shared. The returned
 * object implements InputLoginStore by delegating every Store call to the created store.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProvider
import ua.midanor.b2b.feature_authorization_kmm.domain.AuthRepository
import ua.midanor.b2b.feature_authorization_kmm.login.LoginStringProvider

class InputLoginFactory(
    private val storeFactory: StoreFactory,
    private val authRepository: AuthRepository,
    private val buildConfigProvider: BuildConfigProvider,
    private val loginStringProvider: LoginStringProvider,
    private val appSettingsRepository: AppSettingsRepository,
    private val phoneMaskProvider: PhoneMaskProvider,
    private val analytics: BaseAnalytics
) {

    /**
     * Each call makes a separate store, and each one runs its own Init prefill and opened event
     * when the bootstrapper fires.
     */
    fun create(): InputLoginStore =
        object : InputLoginStore, Store<InputLoginIntent, InputLoginState, InputLoginLabel> by storeFactory.create(
            name = "InputLoginStore",
            initialState = InputLoginState(),
            bootstrapper = SimpleBootstrapper(InputLoginAction.Init),
            executorFactory = {
                InputLoginExecutor(
                    authRepository = authRepository,
                    buildConfigProvider = buildConfigProvider,
                    loginStringProvider = loginStringProvider,
                    appSettingsRepository = appSettingsRepository,
                    phoneMaskProvider = phoneMaskProvider,
                    analytics = analytics
                )
            },
            reducer = InputLoginReducer()
        ) {}
}
