/*
 * Reacts only to SaveDeclarationID actions. Each one runs a coroutine call on the io scheduler,
 * and the response is mapped to an action. Each request has its own inner chain, so one failed
 * save does not end the outer stream.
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
 * Saves a waybill number entered by hand for each SaveDeclarationID; answers with
 * DeclarationIDSaved or Error.
 */
class SaveDeclarationIDMiddleware(internal val deliveryRepository: NetworkDeliveryRepository) :
    Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        // The predicate, the cast and the response mapper are applied in that order.
        // saveDeclarationID is given this middleware, so it can reach deliveryRepository.
        return actions.filter(SaveDeclarationIDPredicate)
            .map(SaveDeclarationIDCast)
            .flatMapSingle { action ->
                singleFromCoroutine { saveDeclarationID(this@SaveDeclarationIDMiddleware, action) }
                    .subscribeOn(ioScheduler)
                    .map(SaveDeclarationIDResponseMapper)
                    .onErrorReturn {
                        // This is handled inside flatMapSingle, so the failure becomes an Error
                        // for this request only, and later SaveDeclarationID actions are still
                        // processed.
                        SchemaAction.Error(
                            ErrorModel(false, reason = it.message, action = InteractActions.SAVE_DECLARATION_ID)
                        )
                    }
            }
    }
}
