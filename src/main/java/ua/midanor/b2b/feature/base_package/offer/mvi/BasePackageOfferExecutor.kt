/*
 * Runs the offer store's side effects. The Init action records the current time as the moment the
 * offer was last shown. Link intents publish a label for opening the link, checkbox intents
 * dispatch a message to the reducer, and the confirm intent launches the confirm request.
 * Confirming turns loading on, calls the repository, and publishes either Confirmed or an error
 * label mapped from the network error. It then turns loading off.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature.base_package.offer.domain.BasePackageOfferRepository
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferMessage.ShowLoading
import ua.midanor.b2b.feature.base_package.offer.mvi.BasePackageOfferMessage.TermsCheckedChange

class BasePackageOfferExecutor(
    private val financeDialogRepository: BasePackageOfferRepository,
    private val companySettingsRepository: CompanySettingsRepository,
) : CoroutineExecutor<
    BasePackageOfferIntent,
    BasePackageOfferAction,
    BasePackageOfferState,
    BasePackageOfferMessage,
    BasePackageOfferLabel,
    >() {

    override fun executeAction(action: BasePackageOfferAction) {
        when (action) {
            // Stored in epoch milliseconds from the system clock when the store starts, before any
            // intent is handled.
            BasePackageOfferAction.Init -> companySettingsRepository.setBasePackageOfferLastShowedTimeStamp(
                Clock.System.now().toEpochMilliseconds(),
            )
        }
    }

    override fun executeIntent(intent: BasePackageOfferIntent) {
        when (intent) {
            BasePackageOfferIntent.Confirm -> confirmTerms()
            is BasePackageOfferIntent.OnLinkClicked -> publish(BasePackageOfferLabel.OpenLink(intent.link))
            is BasePackageOfferIntent.CheckBoxClicked -> dispatch(TermsCheckedChange(intent.isChecked))
        }
    }

    private fun confirmTerms() {
        scope.launch {
            // Loading is set before the suspend call so the state reflects the pending request
            // while it runs.
            dispatch(ShowLoading())

            when (val result = financeDialogRepository.setOfferDialogConfirmed()) {
                is Either.Success -> publish(BasePackageOfferLabel.Confirmed)
                is Either.Failure -> publish(BasePackageOfferLabel.ShowError(mapNetworkErrorToDomainError(result.error)))
            }

            // Runs after both branches, so loading is cleared whether the confirmation succeeded
            // or failed.
            dispatch(ShowLoading(false))
        }
    }
}
