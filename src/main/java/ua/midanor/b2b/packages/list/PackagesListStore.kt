/*
 * Fixes the generic Store to the packages-list state and action types. It passes the reducer, the
 * middleware set and both state providers straight to the base constructor and adds no behaviour
 * of its own.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class PackagesListStore(
    reducer: Reducer<PackagesListState, PackagesListAction>,
    middlewares: Set<Middleware<PackagesListAction>>,
    stateProvider: StateProvider<PackagesListState>,
    stateSubjectProvider: StateSubjectProvider<PackagesListState>,
) : Store<PackagesListState, PackagesListAction>(reducer, middlewares, stateProvider, stateSubjectProvider)
