/*
 * Casts any value to EnableCampaign and throws ClassCastException otherwise, so check it with the
 * matching predicate first.
 */
package ua.midanor.b2b.prosale.campaign.list.middleware

import ua.midanor.b2b.prosale.campaign.list.CampaignListAction

internal object CampaignEnableMiddlewareBindCast : (Any) -> CampaignListAction.EnableCampaign {
    override fun invoke(p1: Any): CampaignListAction.EnableCampaign = p1 as CampaignListAction.EnableCampaign
}
