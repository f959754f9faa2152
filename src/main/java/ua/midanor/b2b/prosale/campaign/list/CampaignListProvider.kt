/*
 * Supplies the initial campaign list state, using the restored state when present, otherwise a
 * default.
 */
package ua.midanor.b2b.prosale.campaign.list

import ua.midanor.b2b.core.StateProvider

class CampaignListProvider(private val restoredState: CampaignListState?) : StateProvider<CampaignListState> {

    override fun get(): CampaignListState {
        return restoredState ?: CampaignListState()
    }
}
