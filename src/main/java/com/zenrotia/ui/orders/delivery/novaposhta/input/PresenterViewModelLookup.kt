/*
 * Resolves InputCreateTTNPresenter as a ViewModel through Koin on each call, keyed to the
 * ViewModelStore of a supplied owner, so calls against the same store get the instance that store
 * already holds.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import androidx.fragment.app.Fragment
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PresenterViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> InputCreateTTNPresenter {
    override fun invoke(): InputCreateTTNPresenter {
        // The owner producer is called on every invoke rather than at construction, so the owner
        // is looked up only when the presenter is first needed.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default creation extras when no extras producer was given.
        val creationExtras =
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Definitions and the qualifier are resolved against the fragment's Koin scope.
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            InputCreateTTNPresenter::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
