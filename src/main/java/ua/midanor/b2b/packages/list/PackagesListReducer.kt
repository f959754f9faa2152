/*
 * Computes the next list state for each action; a fetched package list is mapped to view models
 * and also serialized to JSON.
 */
package ua.midanor.b2b.packages.list

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.packages.list.presentation.PackageAdapterViewModel
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class PackagesListReducer : Reducer<PackagesListState, PackagesListAction> {

    override fun reduce(state: PackagesListState, action: PackagesListAction): PackagesListState =
        when (action) {
            is PackagesListAction.Idle -> state
            is PackagesListAction.FetchList -> state.copy(isLoading = true)
            is PackagesListAction.ListFetched -> {
                // Each package is mapped by a fresh adapter built with that fetch's base URL; a
                // null package list stays null instead of becoming empty.
                val returnViewModels = action.packages?.map {
                    PackageAdapterViewModel(action.baseURL).map(it)
                }?.let { ArrayList(it) }
                // Clears any earlier error; a null list is encoded as an empty JSON array, so
                // packagesViewModelsJSON is non-null after every fetch.
                state.copy(
                    isLoading = false, action = InteractActions.PACKAGES_LIST,
                    error = null,
                    packagesViewModels = returnViewModels,
                    packagesViewModelsJSON = Json.encodeToString(
                       ListSerializer(PaidPackageViewModel.serializer()),
                        returnViewModels?.toList() ?: emptyList()
                    )
                )
            }
            is PackagesListAction.Error -> {
                // Leaves the earlier view models and JSON untouched, so an error keeps the last
                // fetched list in place.
                state.copy(
                    isLoading = false, action = action.error.action,
                    error = action.error
                )
            }
        }

}
