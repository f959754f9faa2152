/*
 * Casts any value to FetchBudgets and throws ClassCastException otherwise, so check it with the
 * matching predicate first.
 */
package ua.midanor.b2b.prosale.campaign.list.middleware

import ua.midanor.b2b.prosale.campaign.list.CampaignListAction

internal object ProsaleBudgetMiddlewareBindCast : (Any) -> CampaignListAction.FetchBudgets {
    override fun invoke(p1: Any): CampaignListAction.FetchBudgets = p1 as CampaignListAction.FetchBudgets
}
