/*
 * Koin definition that creates a GoodsListPresenter, resolving its single constructor dependency
 * from the scope and ignoring any passed parameters.
 */
package com.zenrotia.di

import com.zenrotia.ui.goods.GoodsListPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsListPresenterDefinition : (Scope, ParametersHolder) -> GoodsListPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoodsListPresenter {
        scope.apply {
            return GoodsListPresenter(
                get()
            )
        }
    }
}
