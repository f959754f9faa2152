/*
 * Gives the store its starting state: the restored state if present, else defaults.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.StateProvider

class PackagesListProvider(private val restoredState: PackagesListState?) : StateProvider<PackagesListState> {
    override fun get(): PackagesListState = restoredState ?: PackagesListState()
}
