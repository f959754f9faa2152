/*
 * Turns a campaign list response into a ListFetched action that holds a new ArrayList of the
 * campaigns, ordered by CampaignListLoadMiddlewareSortedByComparator.
 */
package ua.midanor.b2b.prosale.campaign.list.middleware

import ua.midanor.b2b.prosale.campaign.list.CampaignListAction
import ua.midanor.b2b.prosale.dto.list.CampaignModel

internal object CampaignListLoadMiddlewareBindResult :
    (ua.midanor.b2b.prosale.dto.list.ProsaleCampaignListResponse) -> CampaignListAction.ListFetched {
    override fun invoke(p1: ua.midanor.b2b.prosale.dto.list.ProsaleCampaignListResponse): CampaignListAction.ListFetched =
        CampaignListAction.ListFetched(
            arrayListOf<CampaignModel>().apply {
                // A null campaigns list gives an empty result instead of failing. sortedWith
                // returns a sorted copy, so the response's own list is left unchanged.
                addAll(
                    p1.campaigns?.sortedWith(CampaignListLoadMiddlewareSortedByComparator()) ?: emptyList()
                )
            }
        )
}
