/*
 * Lazily resolves ProductDetailsPresenter as a ViewModel through Koin, tying it to the activity's
 * ViewModelStore, creation extras and Koin scope, together with the optional qualifier and
 * parameters.
 */
package com.zenrotia.ui.goods.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class ProductDetailsPresenterProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ProductDetailsPresenter {
    override fun invoke(): ProductDetailsPresenter {
        // The activity's store holds the presenter, so its lifetime follows that store rather than
        // this provider.
        val store = activity.viewModelStore
        // The producer's extras are used when a producer is supplied; with a null producer the
        // activity's default creation extras apply.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The activity's Koin scope supplies the presenter's dependencies.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            vmClass = ProductDetailsPresenter::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
