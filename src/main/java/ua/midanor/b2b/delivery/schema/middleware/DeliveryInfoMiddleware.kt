/*
 * Answers each FetchDeliveryInfo action with one delivery-info request built from its declaration
 * ID, order ID, source, provider and signature, run as a coroutine on the io scheduler. A
 * successful call becomes DeliveryInfoFetched and a failed one becomes Error with the exception
 * message; other action types produce nothing here.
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

class DeliveryInfoMiddleware(private val deliveryRepository: NetworkDeliveryRepository) :
    Middleware<SchemaAction> {
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        return actions.filter { it is SchemaAction.FetchDeliveryInfo }
            .map { it as SchemaAction.FetchDeliveryInfo }
            .flatMapSingle { info ->
                singleFromCoroutine {
                    deliveryRepository.getDeliveryInfo(
                        declarationID = info.declarationID,
                        orderID = info.orderID,
                        source = info.source,
                        provider = info.provider,
                        signature = info.signature
                    )
                }.subscribeOn(ioScheduler)
                    .map {
                        // The returned data is copied with the request's declarationID, replacing
                        // whatever the server sent; if data is null, DeliveryInfoFetched gets null
                        // rather than an Error.
                        SchemaAction.DeliveryInfoFetched(it.data?.copy(declarationID = info.declarationID))
                    }.onErrorReturn {
                        // Errors are handled inside the inner Single, so a failed request yields
                        // one Error action and the outer stream keeps serving later requests.
                        SchemaAction.Error(
                            ErrorModel(
                                false,
                                reason = it.message,
                                action = InteractActions.SCHEMA
                            )
                        )
                    }
            }
    }
}
