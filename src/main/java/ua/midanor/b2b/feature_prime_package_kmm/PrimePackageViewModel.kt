/*
 * Bridges a PrimePackageStore to the shared view model base through mapper functions, keeping no
 * state of its own; everything shown comes from the store.
 */
package ua.midanor.b2b.feature_prime_package_kmm

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_prime_package_kmm.mappers.mapStoreStateToViewState
import ua.midanor.b2b.feature_prime_package_kmm.mappers.packageEventToIntent
import ua.midanor.b2b.feature_prime_package_kmm.mappers.storeLabelToEffects
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore

class PrimePackageViewModel(
    private val store: PrimePackageStore
) : BaseViewModel<PrimePackageView.Event, PrimePackageView.Model, PrimePackageView.Effects>() {

    /**
     * Each store state is mapped one-to-one into a screen model.
     */
    override val viewState: Flow<PrimePackageView.Model> =
        store.states.map { mapStoreStateToViewState(it) }

    /**
     * Store labels map one-to-one into one-off screen effects.
     */
    override val actions: Flow<PrimePackageView.Effects> =
        store.labels.map { storeLabelToEffects(it) }

    /**
     * Converts each screen event to a store intent and hands it to the store.
     */
    override fun obtainEvent(event: PrimePackageView.Event) {
        store.accept(packageEventToIntent(event))
    }
}
