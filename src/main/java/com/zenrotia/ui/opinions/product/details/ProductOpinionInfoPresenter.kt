/*
 * Loads the details of one product opinion and posts comments to it, passing the results to a
 * bound view. Both calls go through the opinions interactor, and their subscriptions share one
 * composite. unbindView cancels every pending request, and onCleared disposes the composite for
 * good. Each call shows progress when it starts and hides it on success or failure. Errors go to
 * handleError, which either reports a missing network or shows a message built by the network
 * error handler.
 */
package com.zenrotia.ui.opinions.product.details

import androidx.lifecycle.ViewModel
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import io.reactivex.disposables.CompositeDisposable

class ProductOpinionInfoPresenter(private val productOpinionsInteractor: ProductOpinionsInteractor) : ViewModel(),
    IProductOpinionInfoPresenter {

    var isLoading: Boolean = false
        private set
    private var view: ProductOpinionInfoView? = null

    private val subscriptions = CompositeDisposable()

    fun bindView(_view: ProductOpinionInfoView) {
        this.view = _view
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
        // After unbindView has cleared pending work, disposing makes the composite dispose any
        // subscription added later.
        subscriptions.dispose()
    }

    /**
     * This clears rather than disposes, so requests added to the composite afterwards, for a view
     * bound again, still run. Dropping the view means no callback can reach it.
     */
    fun unbindView() {
        view = null
        subscriptions.clear()
    }

    override fun handleError(throwable: Throwable) {
        isLoading = false

        // Progress is hidden here as well, so a caller that did not hide it first still leaves the
        // view idle.
        this.view?.hideProgress()
        if (throwable is NoNetworkException) {
            this.view?.noNetwork()
        } else {
            val errorModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorModel.message)
        }
    }

    override fun loadOpinionInfo(id: Long) {
        this.view?.showProgress()

        val s = productOpinionsInteractor.getProductOpinionInfo(id)
        subscriptions.add(
            s.subscribe(
                { response ->
                    isLoading = false
                    // The result reaches the view only for a success response, but progress is
                    // hidden in either case.
                    if (response.isSuccess()) {
                        this.view?.onProductOpinionInfo(response.getResult())
                    }

                    this.view?.hideProgress()
                },
                { error ->

                    isLoading = false

                    this.view?.hideProgress()
                    handleError(error)
                }
            )
        )
    }


    override fun setProductCommentOpinion(product_opinion_id: Long, comment_text: String) {
        this.view?.showProgress()
        val params = HashMap<String, Any>()
        params.put("product_opinion_id", product_opinion_id)
        params.put("comment_text", comment_text)

        val s =productOpinionsInteractor.setProductCommentOpinion(params)
        subscriptions.add(
            s.subscribe(
                { response ->
                    this.view?.hideProgress()
                    if (response.isSuccess()) {
                        // The view gets back the id and text that were sent, not anything read
                        // from the response.
                        this.view?.onCommentAdded(product_opinion_id, comment_text)
                    }
                },
                { error ->
                    this.view?.hideProgress()
                    handleError(error)
                }
            )
        )

    }

    companion object {
        const val TAG = "ProductOpinionInfoPresenter"
    }
}
