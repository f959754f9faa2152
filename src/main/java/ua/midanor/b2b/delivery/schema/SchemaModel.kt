/*
 * Builds one SchemaStore for each instance from a reducer, a set of middlewares, an initial-state
 * provider and a state-subject provider. Koin resolves two network clients by qualifier. Each
 * client is wrapped in a NetworkDeliveryRepository bound to the given language. Only
 * DeliveryInfoMiddleware receives the second client's repository. The schema, create and
 * save-declaration middlewares share the first one. Because the store is assembled once in init,
 * the language cannot change for its lifetime.
 */
package ua.midanor.b2b.delivery.schema

import delivery.schema.middleware.SchemaDepUpdMiddleware
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.delivery.data.network.NetworkDeliveryRepository
import ua.midanor.b2b.delivery.schema.middleware.AddBoxItemMiddleware
import ua.midanor.b2b.delivery.schema.middleware.CreateMiddleware
import ua.midanor.b2b.delivery.schema.middleware.DeleteBoxItemMiddleware
import ua.midanor.b2b.delivery.schema.middleware.DeliveryInfoMiddleware
import ua.midanor.b2b.delivery.schema.middleware.FetchSubObjectMiddleware
import ua.midanor.b2b.delivery.schema.middleware.MergeSchemeMiddleware
import ua.midanor.b2b.delivery.schema.middleware.SaveDeclarationIDMiddleware
import ua.midanor.b2b.delivery.schema.middleware.SchemaMiddleware

class SchemaModel(language: String) : KoinComponent {
    /**
     * Koin's inject is lazy, so both clients are resolved on first access inside init below.
     */
    private val client: NetworkClient by inject(named("base_network_client"))
    private val hanSoloClient: NetworkClient by inject(named("han_solo_network_client"))
    val store: SchemaStore

    init {
        val reducer = SchemaReducer()
        val repository = NetworkDeliveryRepository(client, language)
        val hanSoloRepository = NetworkDeliveryRepository(hanSoloClient, language)
        // setOf keeps insertion order, so the set iterates in the order listed here.
        val middlewares = setOf(
            SchemaMiddleware(repository),
            SchemaDepUpdMiddleware(),
            CreateMiddleware(repository),
            DeliveryInfoMiddleware(hanSoloRepository),
            SaveDeclarationIDMiddleware(repository),
            FetchSubObjectMiddleware(),
            MergeSchemeMiddleware(),
            AddBoxItemMiddleware(),
            DeleteBoxItemMiddleware()
        )

        // The store starts from SchemaProvider with no restored state, which yields a default
        // SchemaState.
        store = SchemaStore(reducer, middlewares, SchemaProvider(), DefaultStateSubjectProvider())
    }
}
