/*
 * Casts any value to FetchOtherBudgets and throws ClassCastException otherwise, so check it with
 * the matching predicate first.
 */
package ua.midanor.b2b.prosale.campaign.list.middleware

import ua.midanor.b2b.prosale.campaign.list.CampaignListAction

internal object ProsaleOtherBudgetsMiddlewareBindCast : (Any) -> CampaignListAction.FetchOtherBudgets {
    override fun invoke(p1: Any): CampaignListAction.FetchOtherBudgets = p1 as CampaignListAction.FetchOtherBudgets
}
