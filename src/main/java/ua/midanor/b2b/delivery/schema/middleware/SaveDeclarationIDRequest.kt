/*
 * Saves a declaration ID with the order, delivery option and phone through the middleware's
 * deliveryRepository.
 */
package ua.midanor.b2b.delivery.schema.middleware

import ua.midanor.b2b.delivery.dto.SaveDeclarationIDResponse
import ua.midanor.b2b.delivery.schema.SchemaAction

internal suspend fun saveDeclarationID(
    middleware: SaveDeclarationIDMiddleware,
    action: SchemaAction.SaveDeclarationID
): SaveDeclarationIDResponse {

    // Arguments after orderID are positional, so their order must match the repository's parameter
    // order.
    return middleware.deliveryRepository.saveDeclarationID(
        orderID = action.orderID,
        action.deliveryOptionID,
        action.declarationID,
        action.phone
    )
}
