/*
 * Constructs a SubObjectPresenter for Koin from the DynamicDeliverySchemaSingle and
 * LanguageCodeProvider in the requesting scope. Injection parameters are ignored, and every call
 * yields a new presenter.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

internal object SubObjectPresenterDefinition : (Scope, ParametersHolder) -> SubObjectPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): SubObjectPresenter =
        SubObjectPresenter(
            scope.get<DynamicDeliverySchemaSingle>(),
            scope.get<LanguageCodeProvider>()
        )
}
