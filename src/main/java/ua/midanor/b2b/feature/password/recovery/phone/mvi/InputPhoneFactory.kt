/*
 * Assembles a fresh InputPhoneStore on each create() call by delegating the Store interface to
 * storeFactory.create. The store starts from the default InputPhoneState, and the bootstrapper
 * sends Init once when the store starts. The reducer applies the messages that the executor
 * dispatches.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_kmm.phone.provider.PhoneMaskProvider
import ua.midanor.b2b.feature.password.recovery.PasswordRecoveryStringProvider
import ua.midanor.b2b.feature.password.recovery.domain.PassRecoveryRepository

class InputPhoneFactory(
    private val storeFactory: StoreFactory,
    private val passRecoveryRepository: PassRecoveryRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val phoneMaskProvider: PhoneMaskProvider,
    private val stringProvider: PasswordRecoveryStringProvider,
    private val analytics: BaseAnalytics
) {

    /**
     * The executor factory lambda builds a new executor from the repositories and providers held
     * here; the anonymous object adds nothing beyond the delegation.
     */
    fun create(): InputPhoneStore =
        object : InputPhoneStore, Store<InputPhoneIntent, InputPhoneState, InputPhoneLabel> by storeFactory.create(
            name = "InputPhoneStore",
            initialState = InputPhoneState(),
            bootstrapper = SimpleBootstrapper(InputPhoneAction.Init),
            executorFactory = {
                InputPhoneExecutor(
                    passRecoveryRepository = passRecoveryRepository,
                    appSettingsRepository = appSettingsRepository,
                    phoneMaskProvider = phoneMaskProvider,
                    stringProvider = stringProvider,
                    analytics = analytics
                )
            },
            reducer = InputPhoneReducer()
        ) {}
}
