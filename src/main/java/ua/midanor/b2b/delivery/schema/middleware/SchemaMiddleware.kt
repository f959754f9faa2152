/*
 * Turns each FetchSchema action into a schema request, run as a coroutine on the io scheduler.
 * Each request has its own inner chain, so a failure affects only that request and later fetches
 * still run. A response that carries an error code becomes an Error tagged SCHEMA. A thrown
 * exception becomes the same kind of Error, with the exception message as its reason.
 */
package ua.midanor.b2b.delivery.schema.middleware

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
import ua.midanor.b2b.delivery.data.network.NetworkDeliveryRepository
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

/**
 * Loads the shipment form schema for each FetchSchema. The loaded schema, tagged with the
 * repository's language, goes on as UpdateSchema so defaults and dependency rules are applied
 * before it reaches the state.
 */
class SchemaMiddleware(internal val schemaRepository: NetworkDeliveryRepository) : Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        return actions.filter(FetchSchemaPredicate)
            .map(FetchSchemaCast)
            .flatMapSingle { action ->
                singleFromCoroutine { fetchSchema(this@SchemaMiddleware, action) }
                    .subscribeOn(ioScheduler)
                    .map {
                        // isNullOrEmpty counts both a missing and an empty error code as success;
                        // for example, error "" still yields UpdateSchema.
                        if (it.error.isNullOrEmpty()) {
                            // The language is written into the response object itself. It is read
                            // from the repository when the response arrives, not when the request
                            // was made.
                            it.language = schemaRepository.language
                            SchemaAction.UpdateSchema(it)
                        } else {
                            // The message comes from the response's reason field, not from its
                            // error code.
                            SchemaAction.Error(
                                ErrorModel(false, it.reason, action = InteractActions.SCHEMA)
                            )
                        }
                    }
                    .onErrorReturn {
                        SchemaAction.Error(
                            ErrorModel(false, reason = it.message, action = InteractActions.SCHEMA)
                        )
                    }
            }
    }
}
