/*
 * Builds the campaign list store when the model is constructed. One network repository, built on
 * the injected client, is shared by five middlewares. Those middlewares are handed to the store
 * with a new reducer, a state provider that has no restored state, and a default state subject
 * provider.
 */
package ua.midanor.b2b.prosale.campaign.list

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.prosale.campaign.list.middleware.CampaignDisableMiddleware
import ua.midanor.b2b.prosale.campaign.list.middleware.CampaignEnableMiddleware
import ua.midanor.b2b.prosale.campaign.list.middleware.CampaignListLoadMiddleware
import ua.midanor.b2b.prosale.campaign.list.middleware.ProsaleBudgetMiddleware
import ua.midanor.b2b.prosale.campaign.list.middleware.ProsaleOtherBudgetsMiddleware
import ua.midanor.b2b.prosale.data.CampaignsRepository
import ua.midanor.b2b.prosale.data.network.NetworkCampaignRepository

class CampaignListModel: KoinComponent {

    /**
     * Koin resolves this lazily by its qualifier name, but the init block reads it, so a missing
     * binding fails during construction.
     */
    private val client: NetworkClient by inject(named("base_network_client"))

    @Suppress("SpellCheckingInspection")
    val store: CampaignListStore

    init {
        val reducer = CampaignListReducer()
        val repository: CampaignsRepository = NetworkCampaignRepository(client)
        val middlewares = setOf(
            CampaignListLoadMiddleware(repository),
            ProsaleBudgetMiddleware(repository),
            ProsaleOtherBudgetsMiddleware(repository),
            CampaignEnableMiddleware(repository),
            CampaignDisableMiddleware(repository))
        // Passing null makes the store start from a default CampaignListState.
        store = CampaignListStore(reducer, middlewares, CampaignListProvider(null), DefaultStateSubjectProvider())
    }
}
