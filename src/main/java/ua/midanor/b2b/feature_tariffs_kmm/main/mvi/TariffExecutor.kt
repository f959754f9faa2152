/*
 * Turns the store's startup action and user intents into reducer messages and one-shot navigation
 * labels. Loading first dispatches a loading message, then fetches tariff info on the io
 * dispatcher and switches to main to dispatch it and send a view analytics event. A failed fetch
 * goes to the exception handler, which maps the error and dispatches ShowError on main. Buy and
 * more-tariffs intents read the current state's info to build their labels, so before the first
 * load they publish nothing.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature_tariffs_kmm.domain.analytics.TariffAnalyticsDelegate
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffComparable
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo
import ua.midanor.b2b.feature_tariffs_kmm.domain.usecase.GetTariffInfoUseCase
import ua.midanor.b2b.feature_tariffs_kmm.other.presentation.OtherTariffPayload

internal class TariffExecutor(
    private val dispatcherProvider: DispatcherProvider,
    private val getTariffInfoUseCase: GetTariffInfoUseCase,
    private val analyticsDelegate: TariffAnalyticsDelegate
) : CoroutineExecutor<TariffIntent, TariffAction, TariffState, TariffMessage, TariffLabel>() {

    /**
     * Runs when the fetch launched in init throws, and it relaunches on the main dispatcher so
     * ShowError is dispatched on the same dispatcher as Display.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        scope.launch(dispatcherProvider.main) {
            val error = mapNetworkErrorToDomainError(e)
            dispatch(TariffMessage.ShowError(error))
        }
    }

    override fun executeAction(action: TariffAction) {
        when (action) {
            TariffAction.Init -> init()
        }
    }

    override fun executeIntent(intent: TariffIntent) {
        when (intent) {
            is TariffIntent.BuyRegularTariffClicked -> {
                analyticsDelegate.sendBuyRegularTariffFromMainScreenEvent()
                publish(TariffLabel.OpenBuySpecialOfferScreen(tariffId = intent.id))
            }
            TariffIntent.BuySpecialOfferClicked -> {
                analyticsDelegate.sendBuySpecialOfferEvent()
                // A SpecialOffer gives its own data, and a SpecialOfferBase gives the first
                // SpecialTariff in its list. Any other or null info, or a list with no
                // SpecialTariff, returns without a label, after the analytics event above was
                // already sent.
                val tariff = when (val info = state().info) {
                    is TariffInfo.SpecialOffer -> info.data
                    is TariffInfo.SpecialOfferBase -> info.data
                        .filterIsInstance<TariffComparable.SpecialTariff>()
                        .firstOrNull()
                    else -> null
                } ?: return
                publish(TariffLabel.OpenBuySpecialOfferScreen(tariff.id))
            }
            TariffIntent.DismissSpecialOfferInfo -> publish(TariffLabel.DismissSpecialOfferInfoDialog)
            TariffIntent.MoreTariffsClicked -> {
                val info = state().info
                // Nothing is published while info or its otherTariffs is null.
                info?.otherTariffs?.let { otherTariffs ->
                    val params = OtherTariffPayload(otherTariffs)
                    publish(TariffLabel.OpenMoreTariffScreen(params))
                }
            }
            // Retry goes through the startup path, so loading is shown again and a new fetch is
            // launched.
            TariffIntent.RetryOnError -> executeAction(TariffAction.Init)
            TariffIntent.ShowSpecialOfferInfoClicked -> publish(TariffLabel.OpenSpecialOfferInfoDialog)
        }
    }

    private fun init() {
        dispatch(TariffMessage.ShowLoading(true))
        // The SupervisorJob is a child of the scope's job, so disposing the store still cancels
        // the fetch. Because the coroutine's parent is a supervisor, a thrown error is handed to
        // coroutineExceptionHandler.
        scope.launch(SupervisorJob(scope.coroutineContext[Job]) + dispatcherProvider.io + coroutineExceptionHandler) {
            val info = getTariffInfoUseCase.invoke()
            withContext(dispatcherProvider.main) {
                dispatch(TariffMessage.Display(info))
                // NoOffer gets its own view event, and every other info kind sends the general
                // one.
                if (info is TariffInfo.NoOffer) analyticsDelegate.sendViewMainScreenNoOfferEvent()
                else analyticsDelegate.sendViewMainScreenEvent()
            }
        }
    }
}
