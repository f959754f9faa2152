/*
 * A ViewModel-based presenter that sends company-opinion requests (load info, publish, show or
 * hide, comment) through the interactor and reports the outcomes to a bound view. Each request
 * method shows progress, builds a parameter map keyed by API field names, subscribes, and adds the
 * disposable to subscriptions. A success callback acts on the view only when response.isSuccess
 * holds, and every failure goes to handleError. The view must be bound with bindView for results
 * to reach it, and onCleared unbinds it and disposes the subscriptions for good.
 */
package com.zenrotia.ui.opinions.company.details

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap

class CompanyOpinionInfoPresenter(private val companyOpinionsInteractor: CompanyOpinionsInteractor) : ViewModel(), ICompanyOpinionInfoPresenter {

    /**
     * Holds the disposable of every request, so unbindView can drop pending callbacks and
     * onCleared can end them all.
     */
    private val subscriptions = CompositeDisposable()
    var isLoading = false
        private set

    /**
     * Nullable, and every access goes through ?., so a result that arrives while no view is bound
     * is dropped without error.
     */
    private var view: CompanyOpinionInfoView? = null


    fun bindView(_view: CompanyOpinionInfoView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Cleared, not disposed, so requests of a view bound again to this ViewModel still run.
        subscriptions.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Unbinding clears first; the dispose after it also makes the container dispose any
        // subscription added later.
        unbindView()
        subscriptions.dispose()
    }

    override fun setPublishCompanyOpinion(id: Long) {
        view?.showProgress()
        val params = HashMap<String, Long>()
        params["company_opinion_id"] = id
        subscriptions.add(
                companyOpinionsInteractor.setPublishCompanyOpinion(params)
                        .subscribe({ response ->
                            view?.hideProgress()
                            // A response that is not successful only hides progress, and the view
                            // gets no other signal.
                            if (response.isSuccess)
                                view?.publishOpinion(id, true)
                        }, { error -> view?.hideProgress(); handleError(error) })
        )
    }

    override fun setShowHideCompanyOpinion(companyOpinionModel: CompanyOpinionModel, hiddenByOwner: Boolean) {
        view?.showProgress()
        val params = HashMap<String, Any>()
        params["company_opinion_id"] = companyOpinionModel.id
        // The same flag is passed back to the view with the model on success, so true marks the
        // opinion as hidden.
        params["hidden_by_owner"] = hiddenByOwner
        subscriptions.add(
                companyOpinionsInteractor.setShowHideCompanyOpinion(params)
                        .subscribe({ response ->
                            view?.hideProgress()
                            if (response.isSuccess)
                                view?.showHideOpinion(companyOpinionModel, hiddenByOwner)
                        }, { error -> view?.hideProgress(); handleError(error) })
        )
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false
        view?.hideProgress()
        // A NoNetworkException goes to noNetwork, while any other throwable is turned into a
        // message by NetworkErrorHandler for showError.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorResponse = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorResponse.message)
        }
    }

    override fun loadOpinionInfo(id: Long) {
        view?.showProgress()
        subscriptions.add(companyOpinionsInteractor.getCompanyOpinionInfo(id)
                .subscribe({ response ->
                    isLoading = false
                    if (response.isSuccess) {
                        view?.onCompanyOpinionInfo(response.result)
                    }

                    // Runs after the success check, so progress is hidden whether or not isSuccess
                    // holds.
                    view?.hideProgress()

                }, { error ->
                    run {
                        isLoading = false
                        view?.hideProgress()
                        handleError(error)
                    }
                }))
    }

    override fun setCompanyCommentOpinion(company_opinion_id: Long, comment_text: String) {
        view?.showProgress()
        val params = HashMap<String, Any>()
        params["company_opinion_id"] = company_opinion_id
        params["comment_text"] = comment_text

        subscriptions.add(
                companyOpinionsInteractor.setCompanyCommentOpinion(params)
                        .subscribe({ response ->
                            view?.hideProgress()
                            if (response.isSuccess)
                                // The view gets the text it sent rather than anything read from
                                // the response.
                                view?.onCommentAdded(company_opinion_id, comment_text)
                        }, { error -> view?.hideProgress(); handleError(error) })
        )
    }

    companion object {
        const val TAG = "CompanyOpinionInfoPresenter"
    }
}
