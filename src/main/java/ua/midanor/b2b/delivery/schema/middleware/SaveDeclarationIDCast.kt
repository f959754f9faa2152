/*
 * Casts its argument to SchemaAction.SaveDeclarationID, throwing on other types.
 */
package ua.midanor.b2b.delivery.schema.middleware

import ua.midanor.b2b.delivery.schema.SchemaAction

internal val SaveDeclarationIDCast: (Any?) -> SchemaAction.SaveDeclarationID = {
    it as SchemaAction.SaveDeclarationID
}
