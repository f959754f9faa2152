/*
 * Koin definition that builds a GoodsInteractor from three dependencies resolved in the given
 * scope; the parameters holder is not read.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsInteractorDefinition : (Scope, ParametersHolder) -> GoodsInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoodsInteractor {
        scope.apply {
            // The first two arguments are inferred from the constructor's parameter types, while
            // the third names NetworkServiceImplKoin explicitly, so that type is looked up.
            return GoodsInteractor(
                get(),
                get(),
                get<NetworkServiceImplKoin>()
            )
        }
    }
}
