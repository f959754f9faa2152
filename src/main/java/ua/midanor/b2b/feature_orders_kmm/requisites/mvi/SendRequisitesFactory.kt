/*
 * Builds a new MVIKotlin store for the send-requisites screen. Each create call makes a fresh
 * store that starts from a default SendRequisitesState and receives an Init action carrying the
 * payload on bootstrap. Intents go to a SendRequisitesExecutor built from the injected
 * repositories and helpers, and SendRequisitesReducer folds its messages into state.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

import com.arkivanov.mvikotlin.core.rx.Disposable
import com.arkivanov.mvikotlin.core.rx.Observer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesStringProvider
import ua.midanor.b2b.feature_orders_kmm.requisites.analytics.OrderSendRequisitesAnalyticsDelegate
import ua.midanor.b2b.feature_orders_kmm.requisites.model.SendRequisitesPayload

/**
 * Holds the dependencies shared by every store it creates; only the executor receives them,
 * through the executorFactory lambda.
 */
internal class SendRequisitesFactory(
    private val storeFactory: StoreFactory,
    private val companySettingsRepository: CompanySettingsRepository,
    private val clientsRepository: ClientsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val stringProvider: SendRequisitesStringProvider,
    private val analyticsDelegate: OrderSendRequisitesAnalyticsDelegate,
) {

    /**
     * The anonymous object delegates every Store member to the store built by storeFactory, which
     * lets it be returned as SendRequisitesStore. The payload reaches the store only through the
     * Init action.
     */
    fun create(payload: SendRequisitesPayload): SendRequisitesStore =
        object : SendRequisitesStore,
            Store<SendRequisitesIntent, SendRequisitesState, SendRequisitesLabel> by storeFactory.create(
                name = "SendRequisitesStore",
                initialState = SendRequisitesState(),
                bootstrapper = SimpleBootstrapper(SendRequisitesAction.Init(payload)),
                executorFactory = {
                    SendRequisitesExecutor(
                        companySettingsRepository = companySettingsRepository,
                        clientsRepository = clientsRepository,
                        dispatcherProvider = dispatcherProvider,
                        stringProvider = stringProvider,
                        analyticsDelegate = analyticsDelegate,
                    )
                },
                reducer = SendRequisitesReducer()
            ) {}
}
