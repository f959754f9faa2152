/*
 * Turns each disable request in the campaign-list action stream into a repository call that sets
 * the campaign's status to 7, and emits one result action per request. The call runs as a
 * coroutine on the io scheduler. A reply whose success isn't true becomes an Error with code 400
 * and kind "other". A thrown failure becomes an Error carrying the exception message, so the
 * stream goes on instead of ending.
 */
package ua.midanor.b2b.prosale.campaign.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.prosale.campaign.list.CampaignListAction
import ua.midanor.b2b.prosale.campaign.list.InteractActions
import ua.midanor.b2b.prosale.data.CampaignsRepository

/**
 * DisableCampaign -> sets the campaign to the stopped status; an unsuccessful answer or a failure
 * becomes an Error for DISABLE_CAMPAIGN.
 */
class CampaignDisableMiddleware(private val repository: CampaignsRepository) : Middleware<CampaignListAction> {
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {
        // Only the actions the predicate selects pass, and the cast gives access to campaignID.
        // flatMapSingle lets requests overlap, so results may come back in a different order from
        // the requests.
        return actions.filter(CampaignDisableMiddlewareBindPredicate)
            .map(CampaignDisableMiddlewareBindCast)
            .flatMapSingle { action ->
                singleFromCoroutine { repository.setStatusOfCampaign(action.campaignID, STATUS_DISABLED) }
                    .subscribeOn(ioScheduler)
                    .map<_, CampaignListAction> {
                        // A null success counts as a failure, just as false does.
                        if (it.success == true)
                            CampaignListAction.CampaignDisabled(it)
                        else
                            CampaignListAction.Error(
                                ErrorModel(false, it.message, null, 400, "other", InteractActions.DISABLE_CAMPAIGN)
                            )
                    }
                    .onErrorReturn {
                        // Only the message and the action tag are set here; the other ErrorModel
                        // fields keep their defaults.
                        CampaignListAction.Error(ErrorModel(false, it.message, action = InteractActions.DISABLE_CAMPAIGN))
                    }
            }
    }

    /**
     * The status value sent to the repository to stop a campaign.
     */
    companion object {
        /** The campaign is stopped by the seller. */
        const val STATUS_DISABLED = 7
    }
}
