/*
 * Returns true only for a FetchList action, guarding the matching cast object before it runs.
 */
package ua.midanor.b2b.prosale.campaign.list.middleware

import ua.midanor.b2b.prosale.campaign.list.CampaignListAction

internal object CampaignListLoadMiddlewareBindPredicate : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = p1 is CampaignListAction.FetchList
}
