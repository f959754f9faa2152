/*
 * Resolves the PaymentsPresenter view model through Koin when invoked. It keeps the presenter in
 * the ViewModelStore of whichever owner ownerProducer returns, so the presenter's lifetime follows
 * that owner.
 */
package com.zenrotia.ui.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PaymentsPresenterLookup(private val owner: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<PaymentsPresenter> {

    override fun invoke(): PaymentsPresenter {
        // Creation extras come from extrasProducer when one is given, otherwise from the
        // fragment's defaults. Dependencies are resolved from the fragment's Koin scope, and the
        // store hands back the existing presenter on later calls instead of building another.
        return resolveViewModel(PaymentsPresenter::class, ownerProducer().viewModelStore, null, extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras, qualifier, owner.getKoinScope(), parameters)
    }
}
