/*
 * Builds a tariff store through the given StoreFactory, wiring in the executor, the reducer, an
 * empty initial state and a bootstrapper.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_tariffs_kmm.domain.analytics.TariffAnalyticsDelegate
import ua.midanor.b2b.feature_tariffs_kmm.domain.usecase.GetTariffInfoUseCase

internal class TariffFactory(
    private val storeFactory: StoreFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val getTariffInfoUseCase: GetTariffInfoUseCase,
    private val analyticsDelegate: TariffAnalyticsDelegate
) {

    /**
     * Each call makes a new store with its own executor from the lambda. SimpleBootstrapper sends
     * Init at startup, so the tariff fetch begins before any intent. The anonymous object
     * delegates Store to the created store so the result can be typed as TariffStore.
     */
    fun create(): TariffStore =
        object : TariffStore,
            Store<TariffIntent, TariffState, TariffLabel> by storeFactory.create(
                name = "TariffStore",
                initialState = TariffState(),
                bootstrapper = SimpleBootstrapper(TariffAction.Init),
                executorFactory = {
                    TariffExecutor(
                        dispatcherProvider = dispatcherProvider,
                        getTariffInfoUseCase = getTariffInfoUseCase,
                        analyticsDelegate = analyticsDelegate
                    )
                },
                reducer = TariffReducer()
            ) {}
}
