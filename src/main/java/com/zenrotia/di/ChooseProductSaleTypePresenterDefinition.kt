/*
 * Koin definition that builds a ChooseProductSaleTypePresenter from one dependency resolved in the
 * given scope; the parameters holder is not read.
 */
package com.zenrotia.di

import com.zenrotia.ui.goods.saletype.ChooseProductSaleTypePresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChooseProductSaleTypePresenterDefinition : (Scope, ParametersHolder) -> ChooseProductSaleTypePresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChooseProductSaleTypePresenter {
        // Inside apply the scope is the receiver, so get() resolves the constructor argument from
        // it by the expected parameter type.
        scope.apply {
            return ChooseProductSaleTypePresenter(
                get()
            )
        }
    }
}
