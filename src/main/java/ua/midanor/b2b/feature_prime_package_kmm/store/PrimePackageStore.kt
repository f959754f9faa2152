/*
 * Declares the prime package store's contract: intents and the LoadPackage action go in, results
 * go to the reducer to change the screen State, and labels carry one-off events such as buying,
 * opening a URL or showing an error out.
 */
package ua.midanor.b2b.feature_prime_package_kmm.store

import com.arkivanov.mvikotlin.core.store.Store

import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel

interface PrimePackageStore : Store<PrimePackageStore.Intent, PrimePackageStore.State, PrimePackageStore.Label> {

    /**
     * The defaults give a not-loading, hidden-content state with an empty package, which the
     * factory uses as the initial state.
     */
    data class State(
        val isLoading: Boolean = false,
        val isContentVisible: Boolean = false,
        val primePackage: PackageDomainModel = PackageDomainModel()
    )

    sealed class Intent {
        object Buy : Intent()
        class OpenUrl(val url: String) : Intent()
    }

    sealed class Label {
        class BuyPackage(val packageId: Int?) : Label()
        class OpenUrl(val url: String) : Label()
        class ShowErrorMessage(val message: String) : Label()
    }

    sealed class Action {
        object LoadPackage : Action()
    }

    sealed class Result {
        data class Loading(val isLoading: Boolean, val isContentVisible: Boolean) : Result()
        data class PackageUpdated(val primePackage: PackageDomainModel) : Result()
    }
}
