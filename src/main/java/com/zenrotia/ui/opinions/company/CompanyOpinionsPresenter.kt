/*
 * Drives a paged list of company opinions, its filter set, and the publish and hide actions on
 * single opinions, sending every result to an optional view. Each request is an interactor stream
 * subscribed here and added to one CompositeDisposable, which unbindView clears and onCleared
 * disposes. A first_load flag picks between the full-screen progress and the bottom loader for
 * list loads. isLoading marks a list request in flight until its success callback or handleError
 * resets it, and every error path ends in handleError.
 */
package com.zenrotia.ui.opinions.company

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.opinions.CompanyFilterModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import io.reactivex.disposables.CompositeDisposable

class CompanyOpinionsPresenter(private val companyOpinionsInteractor: CompanyOpinionsInteractor) : ViewModel(), ICompanyOpinionsPresenter {

    companion object {
        const val TAG = "CompanyOpinionsPresenter"
    }

    /**
     * Nullable so that results arriving after unbindView are dropped by the safe calls instead of
     * reaching a detached view.
     */
    private var view: CompanyOpinionsView? = null
    private val compositeSubscription = CompositeDisposable()
    /**
     * True until a list load succeeds; an error leaves it true, so the next load again shows the
     * full-screen progress rather than the bottom loader.
     */
    private var first_load = true
    /**
     * Set true when a list load starts and back to false only on its success or in handleError.
     */
    var isLoading = false
        private set
    private val opinions = ArrayList<CompanyOpinionModel>()
    private var filter = CompanyFilterModel()

    fun bindView(view: CompanyOpinionsView) {
        this.view = view
    }

    /**
     * Clearing the composite cancels every pending request, so their callbacks no longer reach
     * any view.
     */
    fun unbindView() {
        this.view = null
        compositeSubscription.clear()
    }

    /**
     * unbindView clears first, then disposing means any request added later is disposed at once
     * instead of running.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        compositeSubscription.dispose()
    }

    override fun loadOpinions(isBigl: Boolean, params: HashMap<String, Any>) {
        // Paging call: never a forced first load, so first_load alone decides which loader shows.
        loadOpinions(false, isBigl, params)
    }

    override fun loadOpinions(is_first_load: Boolean, is_bigl: Boolean, params: HashMap<String, Any>) {
        isLoading = true
        // A forced first load re-arms the full-screen progress even after earlier pages have
        // loaded.
        if (is_first_load)
            first_load = true
        if (first_load)
            view?.showProgress()
        else
            view?.showBottomLoad()

        val o = companyOpinionsInteractor.getCompanyOpinions(is_first_load, is_bigl, params)
        compositeSubscription.add(o
                .subscribe(
                        { companyOpinionsPaginationModel ->
                            if (first_load) {
                                view?.hideProgress()
                                first_load = false
                            } else {
                                view?.hideBottomLoad()
                            }
                            // A page flagged as last is neither shown nor stored, yet it still
                            // ends the load.
                            if (!companyOpinionsPaginationModel.isLastPage) {
                                view?.showCompanyOpinions(companyOpinionsPaginationModel.opinions, is_first_load)
                                opinions.addAll(companyOpinionsPaginationModel.opinions)
                            }
                            isLoading = false
                        },
                        { t ->
                            if (!first_load) {
                                // The full-screen progress is hidden by handleError instead, which
                                // checks the same flag.
                                view?.hideBottomLoad()
                            }
                            handleError(t)
                        })
        )
    }

    override fun loadFilters(is_bigl: Boolean) {
        view?.showProgress()

        val o = companyOpinionsInteractor.getCompanyFilters(is_bigl)
        compositeSubscription.add(o
                .subscribe(
                        { response ->
                            view?.hideProgress()
                            if (response.isSuccess) {
                                // Only a successful response replaces the stored filter; a failed
                                // one keeps the previous set, at first the default
                                // CompanyFilterModel().
                                filter = response.result.filter_set
                                view?.showCompanyFilters(response.result.filter_set)
                            }
                        },
                        { t ->
                            view?.hideProgress()
                            handleError(t)
                        })
        )
    }

    override fun setPublishCompanyOpinion(companyOpinionModel: CompanyOpinionModel) {
        view?.showSimpleProgress()

        val params = HashMap<String, Long>()
        params["company_opinion_id"] = companyOpinionModel.id

        val s = companyOpinionsInteractor.setPublishCompanyOpinion(params)
        compositeSubscription.add(s
                .subscribe(
                        { opinionSimpleResponse ->
                            view?.hideProgress()
                            // showSimpleProgress is paired with hideProgress, and the opinion is
                            // marked published only when the server reports success.
                            if (opinionSimpleResponse.isSuccess) {
                                view?.publishOpinion(companyOpinionModel, true)
                            }
                        },
                        { t ->
                            view?.hideProgress()
                            handleError(t)
                        })
        )
    }

    override fun setShowHideCompanyOpinion(companyOpinionModel: CompanyOpinionModel, is_show_hide: Boolean) {
        view?.showSimpleProgress()

        val params = HashMap<String, Any>()
        params["company_opinion_id"] = companyOpinionModel.id
        // True asks for the opinion to be hidden, as DialogHelper's hide dialogs send; the same
        // flag goes back to the view on success.
        params["hidden_by_owner"] = is_show_hide

        val s = companyOpinionsInteractor.setShowHideCompanyOpinion(params)
        compositeSubscription.add(s
                .subscribe(
                        { opinionSimpleResponse ->
                            view?.hideProgress()
                            if (opinionSimpleResponse.isSuccess) {
                                view?.showHideOpinion(companyOpinionModel, is_show_hide)
                            }
                        },
                        { t ->
                            view?.hideProgress()
                            handleError(t)
                        })
        )
    }

    override fun handleError(t: Throwable) {
        // Only the full-screen progress is hidden here; the list error callback handles the bottom
        // loader.
        if (first_load) {
            view?.hideProgress()
        }

        if (t is NoNetworkException) {
            view?.noNetwork()
        } else {
            // Any other throwable is mapped to an error whose message the view shows.
            val networkErrorHandler = NetworkErrorHandler()
            val error = networkErrorHandler.errorHandler(t)
            view?.showError(error.message)
        }
        isLoading = false
    }
}
