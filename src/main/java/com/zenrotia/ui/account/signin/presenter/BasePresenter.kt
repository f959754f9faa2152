/*
 * Base for sign-in presenters that builds the data model from the API service and collects Rx
 * subscriptions, so onStop drops them together.
 */
package com.zenrotia.ui.account.signin.presenter

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.signin.model.Model
import com.zenrotia.ui.account.signin.model.ModelImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter(
    apiService: ApiInterface
) : Presenter {

    var dataRepository: Model = ModelImpl(apiService)
    private val compositeSubscription = CompositeDisposable()

    protected fun addSubscription(subscription: Disposable?) {
        // Passing null throws a NullPointerException through the !! operator.
        compositeSubscription.add(subscription!!)
    }

    override fun onStop() {
        // Clear disposes the current subscriptions but keeps the container usable for later ones.
        compositeSubscription.clear()
    }

}
