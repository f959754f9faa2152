/*
 * Koin definition that creates a SearchGoodsPresenter, resolving its single constructor dependency
 * from the scope and ignoring any passed parameters.
 */
package com.zenrotia.di

import com.zenrotia.ui.goods.search.SearchGoodsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchGoodsPresenterDefinition : (Scope, ParametersHolder) -> SearchGoodsPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchGoodsPresenter {
        scope.apply {
            return SearchGoodsPresenter(
                get()
            )
        }
    }
}
