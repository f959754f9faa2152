/*
 * Answers each budget-fetch action with one repository call for the ProSale budgets, run on the io
 * scheduler. It emits BudgetsFetched holding the whole response. A thrown failure becomes an Error
 * tagged BUDGETS, so the action stream keeps running after a failed request.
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
 * FetchBudgets -> the ProSale budgets; a failure becomes an Error for BUDGETS.
 */
class ProsaleBudgetMiddleware(private val repository: CampaignsRepository) : Middleware<CampaignListAction> {
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {
        return actions.filter(ProsaleBudgetMiddlewareBindPredicate)
            .map(ProsaleBudgetMiddlewareBindCast)
            .flatMapSingle {
                // The response is passed on as it is; its status is not checked here, so a null
                // result can reach the reducer.
                singleFromCoroutine { repository.getProsaleBudgets() }
                    .subscribeOn(ioScheduler)
                    .map<_, CampaignListAction> { CampaignListAction.BudgetsFetched(it) }
                    .onErrorReturn {
                        CampaignListAction.Error(ErrorModel(false, it.message, action = InteractActions.BUDGETS))
                    }
            }
    }
}
