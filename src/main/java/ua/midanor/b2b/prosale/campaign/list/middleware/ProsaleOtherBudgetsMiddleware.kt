/*
 * Answers each other-budgets fetch with one repository call for the company balances, run on the
 * io scheduler. It emits OtherBudgetsFetched holding the whole response. A thrown failure becomes
 * an Error tagged OTHER_BUDGETS instead of ending the stream.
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
 * FetchOtherBudgets -> the company balances; a failure becomes an Error for OTHER_BUDGETS.
 */
class ProsaleOtherBudgetsMiddleware(private val repository: CampaignsRepository) : Middleware<CampaignListAction> {
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {
        return actions.filter(ProsaleOtherBudgetsMiddlewareBindPredicate)
            .map(ProsaleOtherBudgetsMiddlewareBindCast)
            .flatMapSingle {
                // The status and the nullable result list are passed on unchecked, so an empty or
                // null list reaches the reducer as it is.
                singleFromCoroutine { repository.getOtherProsaleBudgets() }
                    .subscribeOn(ioScheduler)
                    .map<_, CampaignListAction> { CampaignListAction.OtherBudgetsFetched(it) }
                    .onErrorReturn {
                        CampaignListAction.Error(ErrorModel(false, it.message, action = InteractActions.OTHER_BUDGETS))
                    }
            }
    }
}
