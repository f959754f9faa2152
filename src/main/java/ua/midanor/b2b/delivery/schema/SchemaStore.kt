/*
 * Binds the delivery schema screen's reducer, middlewares and state providers into one store over
 * SchemaState and SchemaAction; all of its behaviour comes from the Store base class.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class SchemaStore(
    reducer: Reducer<SchemaState, SchemaAction>,
    middlewares: Set<Middleware<SchemaAction>>,
    stateProvider: StateProvider<SchemaState>,
    stateSubjectProvider: StateSubjectProvider<SchemaState>,
) : Store<SchemaState, SchemaAction>(reducer, middlewares, stateProvider, stateSubjectProvider)
