/*
 * Adds a view model factory to the receiving module that passes the caller's payload on to the
 * store lookup, so each view model gets its own store.
 */
package ua.midanor.b2b.feature.base_package.offer.di

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.feature.base_package.offer.BasePackageOfferViewModel
import ua.midanor.b2b.feature.base_package.offer.mvi.model.BasePackageOfferPayload

fun Module.nativeDependencies() {
    factory { (payload: BasePackageOfferPayload) ->
        BasePackageOfferViewModel(
            store = get { parametersOf(payload) }
        )
    }
}
