/*
 * Answers each list-fetch action with one load of all campaigns from the repository, run as a
 * coroutine on the io scheduler. CampaignListLoadMiddlewareBindResult turns the reply into an
 * action. Any thrown failure becomes an Error tagged CAMPAIGN_LIST, so the stream emits a result
 * instead of ending on the error.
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
 * FetchList -> the campaigns, sorted by status; a failure becomes an Error for CAMPAIGN_LIST.
 */
class CampaignListLoadMiddleware(private val repository: CampaignsRepository) : Middleware<CampaignListAction> {
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {
        return actions.filter(CampaignListLoadMiddlewareBindPredicate)
            .map(CampaignListLoadMiddlewareBindCast)
            .flatMapSingle {
                singleFromCoroutine { repository.allCampaigns() }
                    .subscribeOn(ioScheduler)
                    .map<_, CampaignListAction>(CampaignListLoadMiddlewareBindResult)
                    .onErrorReturn {
                        CampaignListAction.Error(ErrorModel(false, it.message, action = InteractActions.CAMPAIGN_LIST))
                    }
            }
    }
}
