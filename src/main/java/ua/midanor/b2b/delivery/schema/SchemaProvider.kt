/*
 * Supplies the starting state: the restored one if given, otherwise a default SchemaState.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.StateProvider

internal class SchemaProvider(private val restoredState: SchemaState? = null) : StateProvider<SchemaState> {
    override fun get(): SchemaState {
        return restoredState ?: SchemaState()
    }
}
