/*
 * Fixes the generic Store to the campaign-list state and action types. It passes the reducer, the
 * middleware set and both state providers straight to the base constructor and adds no behaviour
 * of its own.
 */
package ua.midanor.b2b.prosale.campaign.list

import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class CampaignListStore(
    reducer: Reducer<CampaignListState, CampaignListAction>,
    middlewares: Set<Middleware<CampaignListAction>>,
    stateProvider: StateProvider<CampaignListState>,
    stateSubjectProvider: StateSubjectProvider<CampaignListState>,
) : Store<CampaignListState, CampaignListAction>(reducer, middlewares, stateProvider, stateSubjectProvider)
