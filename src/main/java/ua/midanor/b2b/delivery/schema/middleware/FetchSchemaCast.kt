/*
 * Casts its argument to SchemaAction.FetchSchema, throwing on other types.
 */
package ua.midanor.b2b.delivery.schema.middleware

import ua.midanor.b2b.delivery.schema.SchemaAction

internal val FetchSchemaCast: (Any?) -> SchemaAction.FetchSchema = {
    it as SchemaAction.FetchSchema
}
