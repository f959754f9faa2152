/*
 * Maps an enable-campaign response to the next list action. A successful response becomes
 * CampaignEnabled wrapping that same response, and any other response becomes an Error action.
 */
package ua.midanor.b2b.prosale.campaign.list.middleware

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.prosale.campaign.list.CampaignListAction
import ua.midanor.b2b.prosale.campaign.list.InteractActions

internal object CampaignEnableMiddlewareBindResult : (ua.midanor.b2b.prosale.dto.list.ProsaleCampaignResponse) ->
CampaignListAction {
    override fun invoke(p1: ua.midanor.b2b.prosale.dto.list.ProsaleCampaignResponse): CampaignListAction {
        // Only a success flag exactly equal to true counts as success. Any other value takes the
        // error path, which carries the response message, the fixed values 400 and "other", and
        // the ENABLE_CAMPAIGN tag.
        return if (p1.success == true)
            CampaignListAction.CampaignEnabled(p1)
        else
            CampaignListAction.Error(
                ErrorModel(
                    false,
                    p1.message,
                    null,
                    400,
                    "other",
                    InteractActions.ENABLE_CAMPAIGN
                )
            )
    }
}
