/*
 * Presenter, kept as a ViewModel, that runs two interactor requests (loading the states an opinion
 * can be resolved to, and submitting a resolve request) and passes their results to a bound view.
 * Each subscription is held in one CompositeDisposable. The view must be bound before a call, or
 * the progress and result callbacks are skipped through the safe calls. Success and failure both
 * hide progress, and every failure goes through handleError.
 */
package com.zenrotia.ui.opinions.company.resolve

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor

import io.reactivex.disposables.CompositeDisposable

class ResolveOpinionPresenter(private val companyOpinionsInteractor: CompanyOpinionsInteractor)
    : ViewModel(), IResolveOpinionPresenter {

    var isLoading = false
        private set
    /**
     * Nullable, so results that arrive while no view is bound are dropped rather than failing.
     */
    private var view: ResolveOpinionView? = null
    private val subscriptions = CompositeDisposable()

    fun bindView(_view: ResolveOpinionView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Clearing cancels in-flight requests, so their callbacks never run against a released
        // view.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // After dispose, any later add disposes the new subscription at once, so this presenter
        // cannot start requests again.
        subscriptions.dispose()
    }

    override fun getResolveOpinionReasons() {
        view?.showProgress()

        subscriptions.add(
            companyOpinionsInteractor.getResolveOpinionStates()
                .subscribe({
                    isLoading = false
                    view?.hideProgress()

                    // An empty state list counts as no result: the view gets neither states nor an
                    // error.
                    if (it.isSuccess && it.issue_states.isNotEmpty())
                        view?.onResolveOpinionStates(it.issue_states)
                }, {
                    isLoading = false
                    view?.hideProgress()
                    handleError(it)
                })
        )
    }

    override fun setResolveOpinion(obj: ResolveOpinionRequest) {
        view?.showProgress()

        subscriptions.add(
            companyOpinionsInteractor.setResolveOpinion(obj)
                .subscribe({
                    isLoading = false
                    view?.hideProgress()

                    // A response whose isSuccess is false is ignored after progress is hidden,
                    // with no error shown.
                    if (it.isSuccess)
                        view?.onSetResolveOpinionStates(it)
                }, {
                    isLoading = false
                    view?.hideProgress()
                    handleError(it)
                })
        )
    }

    /**
     * Resets progress itself, so it also works when called directly through the interface and not
     * only from the error callbacks.
     */
    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()

        if (throwable is NoNetworkException)
            view?.noNetwork()
        else {
            val model = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(model.message)
        }
    }

    companion object {
        const val TAG = "ResolveOpinionPresenter"
    }
}
