/*
 * Defines the closed set of actions for the campaign list: requests that carry nothing or a
 * campaign ID, results that carry a fetched list, budgets or a campaign response, and an error
 * carrying an ErrorModel.
 */
package ua.midanor.b2b.prosale.campaign.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.prosale.dto.budget.ProsaleBudgetsResponse
import ua.midanor.b2b.prosale.dto.budget.ProsaleOtherBudgetsResponse
import ua.midanor.b2b.prosale.dto.list.CampaignModel
import ua.midanor.b2b.prosale.dto.list.ProsaleCampaignResponse

/**
 * Being sealed, every subtype is declared here, so a `when` over these actions can cover all cases
 * without an else branch.
 */
sealed class CampaignListAction : Action {
    object Idle: CampaignListAction()
    object FetchList: CampaignListAction()
    object FetchBudgets: CampaignListAction()
    object FetchOtherBudgets: CampaignListAction()
    /**
     * Enable and disable requests address a campaign only by its Long ID.
     */
    data class DisableCampaign(val campaignID: Long): CampaignListAction()
    data class EnableCampaign(val campaignID: Long): CampaignListAction()
    /**
     * The list is nullable, so a fetch result may arrive with no list at all.
     */
    data class ListFetched(val campaigns: ArrayList<CampaignModel>?): CampaignListAction()
    data class BudgetsFetched(val budgets: ProsaleBudgetsResponse): CampaignListAction()
    data class OtherBudgetsFetched(val budgets: ProsaleOtherBudgetsResponse): CampaignListAction()
    data class CampaignEnabled(val campaign: ProsaleCampaignResponse): CampaignListAction()
    data class CampaignDisabled(val campaign: ProsaleCampaignResponse): CampaignListAction()
    data class Error(val error: ErrorModel): CampaignListAction()
}
