package ua.midanor.b2b.prosale.campaign.list.middleware

import ua.midanor.b2b.prosale.dto.list.CampaignModel

/**
 * Orders campaigns by status, so the running ones (status 0) come first.
 */
internal class CampaignListLoadMiddlewareSortedByComparator : Comparator<CampaignModel> {
    override fun compare(a: CampaignModel, b: CampaignModel): Int = compareValues(a.status, b.status)
}
