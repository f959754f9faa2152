/*
 * Koin definition that creates a SearchCategoryPresenter by resolving its only constructor
 * dependency from the scope, without reading the parameters holder.
 */
package com.zenrotia.di

import com.zenrotia.ui.goods.categories.search.SearchCategoryPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchCategoryPresenterDefinition : (Scope, ParametersHolder) -> SearchCategoryPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchCategoryPresenter {
        scope.apply {
            return SearchCategoryPresenter(
                get()
            )
        }
    }
}
