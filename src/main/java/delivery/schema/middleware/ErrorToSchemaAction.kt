package delivery.schema.middleware

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

/**
 * A failed schema update is reported as an Error of the SCHEMA operation with the failure's
 * message.
 */
internal val errorToSchemaAction: (Throwable) -> SchemaAction = {
    SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.SCHEMA))
}
