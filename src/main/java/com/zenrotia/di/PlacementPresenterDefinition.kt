/*
 * Koin definition that creates a PlacementPresenter, resolving its single constructor dependency
 * from the scope and ignoring any passed parameters.
 */
package com.zenrotia.di

import com.zenrotia.ui.goods.placement.PlacementPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlacementPresenterDefinition : (Scope, ParametersHolder) -> PlacementPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlacementPresenter {
        scope.apply {
            return PlacementPresenter(
                get()
            )
        }
    }
}
