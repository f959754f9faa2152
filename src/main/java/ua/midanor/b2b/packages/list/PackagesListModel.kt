/*
 * Builds the packages-list store from the reducer, a middleware backed by a network repository for
 * the given base URL, a default starting state and a default state subject provider.
 */
package ua.midanor.b2b.packages.list

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.packages.data.network.NetworkPackagesRepository
import ua.midanor.b2b.packages.list.middleware.PackagesListMiddleware

class PackagesListModel(baseUrl: String) : KoinComponent {

    /**
     * Resolved from Koin by this name when store is built during construction, so the binding must
     * be registered beforehand.
     */
    private val client: NetworkClient by inject(named("base_network_client"))

    val store = PackagesListStore(
        reducer = PackagesListReducer(),
        middlewares = setOf(PackagesListMiddleware(NetworkPackagesRepository(client, baseUrl))),
        stateProvider = PackagesListProvider(null),
        stateSubjectProvider = DefaultStateSubjectProvider()
    )
}
