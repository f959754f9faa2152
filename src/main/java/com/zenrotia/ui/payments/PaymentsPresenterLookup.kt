package com.zenrotia.ui.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves PaymentsPresenter as a ViewModel, scoped to the store of whatever owner ownerProducer
 * returns.
 */
@OptIn(KoinInternalApi::class)
class PaymentsPresenterLookup(owner: Fragment, qualifier: Qualifier?, ownerProducer: () -> ViewModelStoreOwner, extrasProducer: (() -> CreationExtras)?, parameters: (() -> ParametersHolder)?) : Function0<PaymentsPresenter> {

    private val ownerProducer_PaymentsPresenter = ownerProducer

    private val extrasProducer_PaymentsPresenter = extrasProducer

    private val owner_PaymentsPresenter = owner

    private val qualifier_PaymentsPresenter = qualifier

    private val parameters_PaymentsPresenter = parameters

    override fun invoke(): PaymentsPresenter {
        // ownerProducer is called on each invoke. Without extrasProducer, the fragment's default
        // creation extras are used. Repeated calls against the same store return the presenter
        // already held there.
        return resolveViewModel(PaymentsPresenter::class, ownerProducer_PaymentsPresenter().viewModelStore, null, extrasProducer_PaymentsPresenter?.invoke() ?: owner_PaymentsPresenter.defaultViewModelCreationExtras, qualifier_PaymentsPresenter, owner_PaymentsPresenter.getKoinScope(), parameters_PaymentsPresenter)
    }
}
