/*
 * Returns true only for SchemaAction.FetchSchema instances.
 */
package ua.midanor.b2b.delivery.schema.middleware

import ua.midanor.b2b.delivery.schema.SchemaAction

internal val FetchSchemaPredicate: (Any?) -> Boolean = {
    it is SchemaAction.FetchSchema
}
