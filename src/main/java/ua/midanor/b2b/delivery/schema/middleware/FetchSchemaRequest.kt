/*
 * Loads the delivery schema for the action's order and delivery option via the middleware's
 * schemaRepository.
 */
package ua.midanor.b2b.delivery.schema.middleware

import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.schema.SchemaAction

internal suspend fun fetchSchema(
    middleware: SchemaMiddleware,
    action: SchemaAction.FetchSchema
): SchemaModelResponse {
    return middleware.schemaRepository.getSchemaDelivery(
        orderID = action.orderID,
        deliveryOptionID = action.deliveryOptionID
    )
}
