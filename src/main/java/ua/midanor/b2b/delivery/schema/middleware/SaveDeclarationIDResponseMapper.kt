/*
 * Maps a save-declaration response to an action: Error for a reported error, otherwise
 * DeclarationIDSaved.
 */
package ua.midanor.b2b.delivery.schema.middleware

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.delivery.dto.SaveDeclarationIDResponse
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

internal val SaveDeclarationIDResponseMapper: (SaveDeclarationIDResponse) -> SchemaAction = {
    when {
        // An error of null or "" counts as success; the message shown comes from reason, not
        // error.
        it.error.isNullOrEmpty().not() -> SchemaAction.Error(ErrorModel(false, it.reason, action = InteractActions.SAVE_DECLARATION_ID))
        else -> SchemaAction.DeclarationIDSaved
    }
}
