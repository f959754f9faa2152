/*
 * Turns FetchList actions into fetch results: each one runs the repository's allPackages call as a
 * coroutine. A reply becomes ListFetched, carrying the repository's baseUrl and the packages. A
 * failure becomes an Error tagged PACKAGES_LIST. No other action is passed through to the output
 * stream.
 */
package ua.midanor.b2b.packages.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.packages.data.network.NetworkPackagesRepository
import ua.midanor.b2b.packages.list.InteractActions
import ua.midanor.b2b.packages.list.PackagesListAction

class PackagesListMiddleware(private val packagesRepository: NetworkPackagesRepository) :
    Middleware<PackagesListAction> {
    /**
     * A reply whose result is null still yields ListFetched, with an empty list. A non-null result
     * is copied into a new ArrayList.
     */
    override fun bind(actions: Observable<PackagesListAction>): Observable<PackagesListAction> {
        return actions.filter<PackagesListAction>({
            it is PackagesListAction.FetchList
        })
            .map({
                // This cast cannot fail, because the filter above lets only FetchList through.
                it as PackagesListAction.FetchList
            })
            .flatMapSingle {
                // Each FetchList starts its own request on the IO scheduler, and flatMapSingle
                // merges the replies, so they can arrive in any order. A failure emits an Error
                // instead of ending the action stream.
                singleFromCoroutine { packagesRepository.allPackages() }
                    .subscribeOn(ioScheduler)
                    .map { response ->
                        PackagesListAction.ListFetched(
                            packagesRepository.baseUrl,
                            response.result?.let { ArrayList(it) } ?: arrayListOf()
                        )
                    }
                    .onErrorReturn<PackagesListAction> {
                        // The Error carries the exception's message, which may be null, and false
                        // as its first argument.
                        PackagesListAction.Error(ErrorModel(false, it.message, action = InteractActions.PACKAGES_LIST))
                    }
            }
    }
}
