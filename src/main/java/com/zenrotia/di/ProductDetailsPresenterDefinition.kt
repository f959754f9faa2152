/*
 * Koin definition that builds a ProductDetailsPresenter from four scoped dependencies and the
 * Android application object; the parameters holder is not read.
 */
package com.zenrotia.di

import android.app.Application
import com.zenrotia.ui.goods.product.ProductDetailsPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.DispatcherProvider

internal object ProductDetailsPresenterDefinition : (Scope, ParametersHolder) -> ProductDetailsPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductDetailsPresenter {
        scope.apply {
            // Argument order must match the constructor: the second is pinned to
            // DispatcherProvider by type, and the third casts the Koin Android context's
            // applicationContext to Application.
            return ProductDetailsPresenter(
                get(),
                get<DispatcherProvider>(),
                androidContext().applicationContext as Application,
                get(),
                get()
            )
        }
    }
}
