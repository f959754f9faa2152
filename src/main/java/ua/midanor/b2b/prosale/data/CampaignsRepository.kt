/*
 * Declares the suspending server calls the campaign-list middlewares use: loading all campaigns,
 * setting a campaign's status by id, and fetching the ProSale and other company budgets.
 */
package ua.midanor.b2b.prosale.data

import ua.midanor.b2b.prosale.dto.budget.ProsaleBudgetsResponse
import ua.midanor.b2b.prosale.dto.budget.ProsaleOtherBudgetsResponse
import ua.midanor.b2b.prosale.dto.list.ProsaleCampaignListResponse
import ua.midanor.b2b.prosale.dto.list.ProsaleCampaignResponse

interface CampaignsRepository {
    suspend fun allCampaigns(): ProsaleCampaignListResponse
    /**
     * The middlewares pass 0 here to run a campaign and 7 to stop one.
     */
    suspend fun setStatusOfCampaign(campaignID: Long, statusID: Int): ProsaleCampaignResponse
    suspend fun getProsaleBudgets(): ProsaleBudgetsResponse
    suspend fun getOtherProsaleBudgets(): ProsaleOtherBudgetsResponse
}
