/*
 * Returns true only for SchemaAction.SaveDeclarationID instances.
 */
package ua.midanor.b2b.delivery.schema.middleware

import ua.midanor.b2b.delivery.schema.SchemaAction

internal val SaveDeclarationIDPredicate: (Any?) -> Boolean = {
    it is SchemaAction.SaveDeclarationID
}
