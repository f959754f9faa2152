/*
 * Koin definition that creates a SearchGroupPresenter by resolving its only constructor dependency
 * from the scope; passed parameters are ignored.
 */
package com.zenrotia.di

import com.zenrotia.ui.goods.groups.search.SearchGroupPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchGroupPresenterDefinition : (Scope, ParametersHolder) -> SearchGroupPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchGroupPresenter {
        scope.apply {
            return SearchGroupPresenter(
                get()
            )
        }
    }
}
