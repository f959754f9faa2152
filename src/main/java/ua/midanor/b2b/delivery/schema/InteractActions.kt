/*
 * Enumerates the result kinds that the reducer records as a state's last completed interaction.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.Action

enum class InteractActions : Action {
    SCHEMA,
    SUB_OBJECTS,
    MERGE_SCHEMA,
    CREATE_DELIVERY,
    DELIVERY_INFO,
    SAVE_DECLARATION_ID,
}
