/*
 * Connects a campaign-list store to a ProsaleManagerView. User requests become store actions, and
 * every state the store emits is logged, then sent by its action tag to a handler that pushes
 * campaigns, budgets, progress and errors to the view. bindView must run before any fetch or
 * toggle call, because it creates the store and subscribes on the main scheduler before sending
 * Idle. unBindView, also reached through onCleared, drops the view and disposes the store. Company
 * freeze status is read on its own from the settings repository, outside the store.
 */
package com.zenrotia.ui.prosalemanager

import android.util.Log
import androidx.lifecycle.ViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.gson.Gson
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.extensions.Color
import ua.midanor.b2b.prosale.campaign.list.CampaignListAction
import ua.midanor.b2b.prosale.campaign.list.CampaignListModel
import ua.midanor.b2b.prosale.campaign.list.CampaignListState
import ua.midanor.b2b.prosale.campaign.list.CampaignListStore
import ua.midanor.b2b.prosale.campaign.list.InteractActions
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleCampaignViewModel

class ProsaleManagerPresenter(private val companySettingsRepository: CompanySettingsRepository ): ViewModel(), IProsaleManagerPresenter {


    companion object {
        const val TAG = "ProsaleManagerPresenter"
    }

    /**
     * Has a private setter and is written only by handleError in this class, which sets it to
     * false.
     */
    var isLoading = false
        private set
    /**
     * Nullable, so every view call is a safe call; once unBindView clears it, those calls do
     * nothing.
     */
    var view: ProsaleManagerView? = null
    /**
     * Assigned in bindView; any method that reads it earlier throws
     * UninitializedPropertyAccessException, including unBindView when reached through onCleared.
     */
    private lateinit var store: CampaignListStore


    /**
     * Each call builds a new CampaignListModel store and replaces the field with it.
     */
    fun bindView(_view: ProsaleManagerView) {
        this.view = _view
        this.store = CampaignListModel().store

        // The subscription is made before Idle is sent, so states that follow that action reach
        // this block; observeOn keeps every view call on the main thread.
        store.states().observeOn(mainScheduler).subscribe {
            Log.i("TEST!!! error ", Gson().toJson(it.error))
            Log.i("TEST!!! action ", Gson().toJson(it.action))
            Log.i("TEST!!! loading ", it.isLoading.toString())
            Log.i("TEST!!! campaignList ", Gson().toJson(it.yoursCampaignViewModels))
            Log.i("TEST!!! campaignList ", Gson().toJson(it.recommendCampaignViewModels))
            Log.i("TEST!!! prosaleBudgets ", Gson().toJson(it.prosaleBudget))
            Log.i("TEST!!! prosalBudOther ", Gson().toJson(it.prosaleBudgetsOther))

            // A state whose action matches none of these branches is only logged.
            when (it.action) {
                InteractActions.CAMPAIGN_LIST -> { handleCampaignList(it) }
                InteractActions.BUDGETS -> { handleBudgets(it) }
                InteractActions.OTHER_BUDGETS -> { handleOtherBudgets(it) }
                InteractActions.ENABLE_CAMPAIGN -> { handleEnableCampaign(it) }
                InteractActions.DISABLE_CAMPAIGN -> { handleDisableCampaign(it) }
            }
        }

        store.acceptAction(CampaignListAction.Idle)
    }

    override fun checkIsCompanyFreeze() {
        val companySettings = companySettingsRepository.companySettings()

        // A missing settings object counts as no freeze period, so freezeCompany gets true; with
        // the freeze period enabled it gets false.
        val freeze = companySettings?.isCompanyFreezePeriodEnabled ?: false
        view?.freezeCompany(!freeze)
    }

    /**
     * While the toggle is loading nothing is shown; once loading ends, the merged list replaces
     * the displayed one. An error also hides the main spinner and passes the whole state to
     * showErrorSwitch.
     */
    private fun handleDisableCampaign(campaignListState: CampaignListState) {
        if (!campaignListState.isLoading) {
            view?.campaignFetched(
                sortCampaignList(
                    campaignListState.yoursCampaignViewModels,
                    campaignListState.recommendCampaignViewModels
                ), true
            )
        }

        if (campaignListState.error != null) {
            view?.hideProgressMain()
            view?.showErrorSwitch(campaignListState)
        }
    }

    /**
     * Follows the same display path as handleDisableCampaign.
     */
    private fun handleEnableCampaign(campaignListState: CampaignListState) {
        if (!campaignListState.isLoading) {
            view?.campaignFetched(
                sortCampaignList(
                    campaignListState.yoursCampaignViewModels,
                    campaignListState.recommendCampaignViewModels
                ), true
            )
        }

        if (campaignListState.error != null) {
            view?.hideProgressMain()
            view?.showErrorSwitch(campaignListState)
        }
    }

    /**
     * The loading and not-loading branches exclude each other, but the error branch runs after
     * either one, so a finished load with an error first delivers whatever prosaleBudgetsOther
     * holds, possibly null, and then shows the message.
     */
    private fun handleOtherBudgets(campaignListState: CampaignListState) {
        if (campaignListState.isLoading) {
            view?.showProgressOtherBudgets()
        }

        if (!campaignListState.isLoading) {
            view?.otherBudgetsFetched(campaignListState.prosaleBudgetsOther)
            view?.hideProgressOtherBudgets()
        }

        if (campaignListState.error != null) {
            view?.showErrorOtherBudgets(campaignListState.error!!.message)
            view?.hideProgressOtherBudgets()
        }
    }

    /**
     * Same sequence as handleOtherBudgets, using prosaleBudget and the budget-specific progress
     * and error callbacks.
     */
    private fun handleBudgets(campaignListState: CampaignListState) {
        if (campaignListState.isLoading) {
            view?.showProgressBudgets()
        }

        if (!campaignListState.isLoading) {
            view?.budgetsFetched(campaignListState.prosaleBudget)
            view?.hideProgressBudgets()
        }

        if (campaignListState.error != null) {
            view?.showErrorBudgets(campaignListState.error!!.message)
            view?.hideProgressBudgets()
        }
    }

    /**
     * Unlike the toggle handlers, errors here go to the plain showError with only the message
     * text.
     */
    private fun handleCampaignList(campaignListState: CampaignListState) {
        if (!campaignListState.isLoading) {
            view?.campaignFetched(
                sortCampaignList(
                    campaignListState.yoursCampaignViewModels,
                    campaignListState.recommendCampaignViewModels
                ), true
            )
        }

        if (campaignListState.error != null) {
            view?.hideProgressMain()
            view?.showError(campaignListState.error!!.message)
        }
    }

    // Each non-empty group is preceded by a placeholder header item (id -1 for own, -2 for recommended)
    private fun sortCampaignList(yoursCampaignViewModels: ArrayList<ProsaleCampaignViewModel>?, recommendCampaignViewModels: ArrayList<ProsaleCampaignViewModel>?): ArrayList<ProsaleCampaignViewModel> {
        // Example: two own campaigns and no recommended ones give three items, the -1 header and
        // then both campaigns; null and empty groups add nothing, so two empty inputs give an
        // empty list.
        val list = ArrayList<ProsaleCampaignViewModel>()

        if (yoursCampaignViewModels?.isNotEmpty() == true) {
            list.add(ProsaleCampaignViewModel(-1L, "", "", 0, "", Color(0L), Color(0L), "", "", "", "", "", "", "", false, ""))
            list.addAll(yoursCampaignViewModels)
        }

        if (recommendCampaignViewModels?.isNotEmpty() == true) {
            list.add(ProsaleCampaignViewModel(-2L, "", "", 0, "", Color(0L), Color(0L), "", "", "", "", "", "", "", false, ""))
            list.addAll(recommendCampaignViewModels)
        }

        return list
    }

    /**
     * Disposes the store created by bindView.
     */
    fun unBindView() {
        view = null
        store.dispose()
    }

    override fun onCleared() {
        super.onCleared()
        unBindView()
    }


    /**
     * Only the list fetch and the toggles show the main spinner here; budget fetches show their
     * progress later, when the store reports loading.
     */
    override fun fetchList() {
        view?.showProgressMain()
        store.acceptAction(CampaignListAction.FetchList)
    }

    override fun fetchBudgets() {
        store.acceptAction(CampaignListAction.FetchBudgets)
    }

    override fun fetchOtherBudgets() {
        store.acceptAction(CampaignListAction.FetchOtherBudgets)
    }

    /**
     * The result comes back as a store state, not as a return value.
     */
    override fun enableCampaign(campaignID: Long) {
        view?.showProgressMain()
        store.acceptAction(CampaignListAction.EnableCampaign(campaignID))
    }

    override fun disableCampaign(campaignID: Long) {
        view?.showProgressMain()
        store.acceptAction(CampaignListAction.DisableCampaign(campaignID))
    }

    /**
     * A missing network gets its own view callback; any other throwable is turned into a message
     * by NetworkErrorHandler. In both cases the general progress indicator is hidden and isLoading
     * is reset.
     */
    override fun handleError(throwable: Throwable) {
        view?.hideProgress()

        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val value  = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(value.message)
        }

        isLoading = false
    }
}
