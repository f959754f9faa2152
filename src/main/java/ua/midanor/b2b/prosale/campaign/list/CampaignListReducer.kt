/*
 * Folds campaign-list actions into a new immutable CampaignListState: request actions only raise
 * isLoading, while result actions clear it, reset error and set action to an InteractActions tag
 * naming what arrived. Fetched campaigns are mapped to view models and split into own and
 * recommended lists by type and on/off status. Enable and disable results reuse the same split
 * through updateCampaignState, which puts the changed campaign at the head of each list and
 * refilters, so it ends up in the list that matches its new status.
 */
package ua.midanor.b2b.prosale.campaign.list

import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.prosale.campaign.list.presentation.BudgetAdapterViewModel
import ua.midanor.b2b.prosale.campaign.list.presentation.CampaignAdapterViewModel
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleCampaignViewModel
import ua.midanor.b2b.prosale.dto.list.CampaignModel

class CampaignListReducer : Reducer<CampaignListState, CampaignListAction> {

    override fun reduce(state: CampaignListState, action: CampaignListAction): CampaignListState {
        // Every branch returns a copy of the incoming state, so fields it does not name keep their
        // previous values; Idle returns the state unchanged.
        return when (action) {
            is CampaignListAction.Idle -> state

            is CampaignListAction.EnableCampaign,
            is CampaignListAction.DisableCampaign,
            is CampaignListAction.FetchList,
            is CampaignListAction.FetchBudgets,
            is CampaignListAction.FetchOtherBudgets -> state.copy(isLoading = true)

            is CampaignListAction.ListFetched -> {
                val mapper = CampaignAdapterViewModel()
                val interactAction = InteractActions.CAMPAIGN_LIST
                // Own campaigns: untyped ones or the ones that are switched on
                val activeCampaigns = action.campaigns?.map { mapper.map(it) }?.filter { it.campaignType == null || it.isOn }?.let { ArrayList(it) }
                // The two filters are exact opposites, so each mapped campaign lands in exactly
                // one list; a null campaigns list leaves both lists null.
                val notActiveCampaigns = action.campaigns?.map { mapper.map(it) }?.filter { it.campaignType != null && it.isOn.not() }?.let { ArrayList(it) }

                state.copy(
                    isLoading = false,
                    action = interactAction,
                    error = null,
                    yoursCampaignViewModels = activeCampaigns,
                    recommendCampaignViewModels = notActiveCampaigns,
                )
            }

            is CampaignListAction.CampaignEnabled -> updateCampaignState(state, action.campaign.campaign)

            is CampaignListAction.CampaignDisabled -> updateCampaignState(state, action.campaign.campaign)

            is CampaignListAction.BudgetsFetched -> {
                // A null result clears any previous budget instead of keeping it.
                val data = action.budgets.result
                state.copy(
                    isLoading = false,
                    action = InteractActions.BUDGETS,
                    error = null,
                    prosaleBudget = if (data != null) BudgetAdapterViewModel().map(data) else null,
                )
            }

            is CampaignListAction.OtherBudgetsFetched -> {
                // Stores the raw budget models without mapping them to view models.
                state.copy(
                    isLoading = false,
                    action = InteractActions.OTHER_BUDGETS,
                    error = null,
                    prosaleBudgetsOther = action.budgets.result,
                )
            }

            is CampaignListAction.Error -> state.copy(
                isLoading = false,
                action = action.error.action,
                error = action.error
            )
        }
    }

    private fun updateCampaignState(state: CampaignListState, campaign: CampaignModel?): CampaignListState {
        val interactAction = InteractActions.CAMPAIGN_LIST
        // Example: recommended campaign 5 is switched on and prepended to both lists; the own-list
        // filter keeps it at the top, while the recommended filter drops it along with its old
        // entry, so it moves between lists.
        val activeCampaigns = updateCampaignList(
            state.yoursCampaignViewModels,
            campaign?.let { CampaignAdapterViewModel().map(it) }
        )?.filter { it.campaignType == null || it.isOn }?.let { ArrayList(it) }
        val notActiveCampaigns = updateCampaignList(
            state.recommendCampaignViewModels,
            campaign?.let { CampaignAdapterViewModel().map(it) }
        )?.filter { it.campaignType != null && it.isOn.not() }?.let { ArrayList(it) }
        return state.copy(
            isLoading = false,
            action = interactAction,
            error = null,
            yoursCampaignViewModels = activeCampaigns,
            recommendCampaignViewModels = notActiveCampaigns,
        )
    }

    // Puts the updated campaign first and drops its previous entry from the list
    private fun updateCampaignList(list: ArrayList<ProsaleCampaignViewModel>?, campaign: ProsaleCampaignViewModel?): ArrayList<ProsaleCampaignViewModel> {
        // Returns a copy of the list when the campaign is null, and an empty list, never null, when the list is null.
        val result = ArrayList<ProsaleCampaignViewModel>()

        if (list != null && campaign != null) {
            // Matching is by campaignID, so an entry with the same ID is replaced rather than
            // duplicated.
            val listWithoutCampaign = list.filter { it.campaignID != campaign.campaignID }

            result.add(campaign)
            result.addAll(listWithoutCampaign)
        } else if (list != null) {
            result.addAll(list)
        }
        return result
    }
}
