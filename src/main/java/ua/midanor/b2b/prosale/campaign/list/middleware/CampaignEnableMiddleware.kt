/*
 * Turns each enable request in the campaign-list action stream into a repository call that sets
 * the campaign's status to 0, and emits one result action per request. The call runs as a
 * coroutine on the io scheduler. CampaignEnableMiddlewareBindResult maps the reply, and a thrown
 * failure becomes an Error tagged ENABLE_CAMPAIGN.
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
 * EnableCampaign -> sets the campaign to the running status; a failure becomes an Error for
 * ENABLE_CAMPAIGN.
 */
class CampaignEnableMiddleware(private val repository: CampaignsRepository) : Middleware<CampaignListAction> {
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {
        // Unlike the disable path, nothing here checks success on the reply; the result function
        // alone decides the emitted action.
        return actions.filter(CampaignEnableMiddlewareBindPredicate)
            .map(CampaignEnableMiddlewareBindCast)
            .flatMapSingle { action ->
                singleFromCoroutine { repository.setStatusOfCampaign(action.campaignID, STATUS_ENABLED) }
                    .subscribeOn(ioScheduler)
                    .map(CampaignEnableMiddlewareBindResult)
                    .onErrorReturn {
                        // Fields not named here keep their ErrorModel defaults.
                        CampaignListAction.Error(ErrorModel(false, it.message, action = InteractActions.ENABLE_CAMPAIGN))
                    }
            }
    }

    /**
     * The status value sent to the repository to run a campaign.
     */
    companion object {
        /** The campaign runs. */
        const val STATUS_ENABLED = 0
    }
}
