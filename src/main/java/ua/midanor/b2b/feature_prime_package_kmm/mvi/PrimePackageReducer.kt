/*
 * Applies store results to state: Loading sets only the loading and visibility flags, and
 * PackageUpdated replaces only the package, leaving the other fields unchanged.
 */
package ua.midanor.b2b.feature_prime_package_kmm.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Result
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.State

class PrimePackageReducer : Reducer<State, Result> {
    override fun State.reduce(msg: Result): State {
        return when (msg) {
            is Result.Loading -> copy(
                isLoading = msg.isLoading,
                isContentVisible = msg.isContentVisible
            )
            is Result.PackageUpdated -> copy(
                primePackage = msg.primePackage
            )
        }
    }
}
