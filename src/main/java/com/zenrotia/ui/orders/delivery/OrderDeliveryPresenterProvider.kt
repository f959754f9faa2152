/*
 * Supplies an OrderDeliveryPresenter on each call by asking Koin to resolve it as a ViewModel kept
 * in the given activity's ViewModelStore, using that activity's Koin scope plus the optional
 * qualifier and parameters.
 */
package com.zenrotia.ui.orders.delivery

import androidx.activity.ComponentActivity
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
internal class OrderDeliveryPresenterProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
): () -> OrderDeliveryPresenter {
    override fun invoke(): OrderDeliveryPresenter =
        resolveViewModel(
                        OrderDeliveryPresenter::class,
                        activity.viewModelStore,
                        extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
                        qualifier = qualifier,
                        scope = activity.getKoinScope(),
                        parameters = parameters
                    )
}
