/*
 * Supplies Koin with an NPBoxItemsPresenter built from the DynamicDeliverySchemaSingle and
 * LanguageCodeProvider in the requesting scope. Injection parameters are not read, and each call
 * makes a new presenter.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

internal object NPBoxItemsPresenterDefinition : (Scope, ParametersHolder) -> NPBoxItemsPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): NPBoxItemsPresenter =
        NPBoxItemsPresenter(
            scope.get<DynamicDeliverySchemaSingle>(),
            scope.get<LanguageCodeProvider>()
        )
}
