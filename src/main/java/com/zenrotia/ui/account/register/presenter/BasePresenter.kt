/*
 * Base for the register presenters. It builds the data model from the given API service and
 * collects Rx subscriptions so that one stop cancels them all together.
 */
package com.zenrotia.ui.account.register.presenter

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.register.model.Model
import com.zenrotia.ui.account.register.model.ModelImpl
import com.zenrotia.ui.account.signin.presenter.Presenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter(
    apiService: ApiInterface
) : Presenter {

    var dataRepository: Model = ModelImpl(apiService)
    private val compositeSubscription = CompositeDisposable()

    protected fun addSubscription(subscription: Disposable?) {
        // The !! throws NullPointerException when a null Disposable is passed in, so callers must
        // hand in a real subscription.
        compositeSubscription.add(subscription!!)
    }

    override fun onStop() {
        // clear() disposes every held subscription but keeps the container open, so subscriptions
        // added after a stop are still tracked.
        compositeSubscription.clear()
    }
}
