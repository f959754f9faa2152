/*
 * Actions the list reducer handles: fetch starts loading, a fetched result carries base URL and
 * packages, errors carry their model.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.packages.dto.PaidPackageModel

sealed class PackagesListAction : Action {
    object Idle : PackagesListAction()
    object FetchList : PackagesListAction()
    /**
     * packages may be null, which leaves the view models null.
     */
    data class ListFetched(val baseURL: String, val packages: ArrayList<PaidPackageModel>?) : PackagesListAction()
    data class Error(val error: ErrorModel) : PackagesListAction()
}
