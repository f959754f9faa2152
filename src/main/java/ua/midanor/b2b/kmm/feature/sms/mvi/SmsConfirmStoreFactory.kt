/*
 * Builds the MVIKotlin store for the SMS confirmation flow. Each create call makes a new
 * DefaultStoreFactory store that starts from a state holding the given payload. Its bootstrapper
 * sends SmsConfirmAction.StartTimer at startup. That action, like every intent, goes to an
 * SmsConfirmExecutor built from the four injected dependencies, while SmsConfirmReducer applies
 * the state changes.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.kmm.feature.sms.domain.SmsConfirmRepository
import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload

class SmsConfirmStoreFactory(
    val smsConfirmRepository: SmsConfirmRepository,
    val companySettingsRepository: CompanySettingsRepository,
    val buildConfigProvider: BuildConfigProvider,
    val analytics: BaseAnalytics,
) {

    /**
     * The anonymous object hands every Store member to the created store so that it fits the
     * SmsConfirmStore type. Each call returns an independent store, and the executor factory
     * lambda gives each store its own executor.
     */
    fun create(payload: SmsConfirmPayload): SmsConfirmStore =
        object : SmsConfirmStore, Store<SmsConfirmIntent, SmsConfirmState, SmsConfirmLabel> by
        DefaultStoreFactory().create(
            name = "SmsConfirmStore",
            initialState = SmsConfirmState(
                payload = payload
            ),
            bootstrapper = SimpleBootstrapper(SmsConfirmAction.StartTimer),
            executorFactory = {
                SmsConfirmExecutor(
                    smsConfirmRepository,
                    companySettingsRepository,
                    buildConfigProvider,
                    analytics
                )
            },
            reducer = SmsConfirmReducer()
        ) {}
}
