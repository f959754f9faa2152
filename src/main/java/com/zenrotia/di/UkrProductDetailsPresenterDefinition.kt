/*
 * Koin definition that creates a UkrProductDetailsPresenter by resolving its only constructor
 * dependency from the scope, without reading the parameters holder.
 */
package com.zenrotia.di

import com.zenrotia.ui.goods.product.ukredit.UkrProductDetailsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UkrProductDetailsPresenterDefinition : (Scope, ParametersHolder) -> UkrProductDetailsPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UkrProductDetailsPresenter {
        scope.apply {
            return UkrProductDetailsPresenter(
                get()
            )
        }
    }
}
